package fr.zalsarel.core.internal.remote.user.response
