package fr.zalsarel.core.internal.remote.ads.data
