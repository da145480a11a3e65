package fr.zalsarel.app.ui.map.bottom.input

/**
 * The "upgrade to premium" section; title is its header.
 */
internal class InputPremiumData(
    val title: String
) : InputData
