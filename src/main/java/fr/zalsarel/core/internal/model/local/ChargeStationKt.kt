package fr.zalsarel.core.internal.model.local
