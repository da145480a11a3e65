package fr.zalsarel.core.internal.remote.login.request
