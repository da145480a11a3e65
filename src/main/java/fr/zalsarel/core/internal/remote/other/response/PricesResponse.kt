package fr.zalsarel.core.internal.remote.other.response
