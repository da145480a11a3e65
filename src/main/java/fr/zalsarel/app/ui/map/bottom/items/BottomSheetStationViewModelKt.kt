package fr.zalsarel.app.ui.map.bottom.items
