/*
 * Declares a back-press handler that returns a Boolean result.
 */
package fr.zalsarel.app.ui

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
