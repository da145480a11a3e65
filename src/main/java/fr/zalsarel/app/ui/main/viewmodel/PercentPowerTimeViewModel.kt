/*
 * Carries five values as ready-made strings, so no numeric formatting happens here.
 */
package fr.zalsarel.app.ui.main.viewmodel

data class PercentPowerTimeViewModel(
    val percent: String,
    val power: String,
    val powerAvg: String,
    val startTime: String,
    val duration: String
)
