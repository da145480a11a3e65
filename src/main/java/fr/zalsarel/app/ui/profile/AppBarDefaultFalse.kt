package fr.zalsarel.app.ui.profile

// Default fallback for the app bar's navigate-up: never handled.
private object AppBarDefaultFalse : Function0<Boolean> {
    /**
     * Always false, so navigate-up is never reported as handled here.
     */
    override fun invoke() = false
}
