package fr.zalsarel.core.internal.remote
