/*
 * Marker states for ad loading, each a singleton object.
 */
package fr.zalsarel.app.ui.map.extension

interface AdState {
    object Idle : AdState
    object LoadingMap : AdState
    object LoadingPrices : AdState
}
