/*
 * Lists the ad loading phases as singleton states: idle, loading prices and loading map.
 */
package fr.zalsarel.core.publics.controller.ads.model

sealed interface AdState {
    object Idle : AdState
    object LoadingPrices : AdState
    object LoadingMap : AdState
}
