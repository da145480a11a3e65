package fr.zalsarel.app.common.extension

/**
 * What a screen shows while it works: Loading shows progress, Idle shows the content again.
 */
sealed class UIState {
    object Idle : UIState()
    object Loading : UIState()
}
