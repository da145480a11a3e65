package fr.zalsarel.app.common.extension

object SpinnerExtensions {

    /**
     * Receives the item the user picked in a spinner, as bound through
     * SpinnerBindings.setOnItemSelectedListener.
     */
    interface ItemSelectedListener {
        fun onItemSelected(item: Any)
    }
}
