package fr.zalsarel.app.ui.map
