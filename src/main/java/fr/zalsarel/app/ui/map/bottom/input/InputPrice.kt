/*
 * Marker interface that narrows InputData to price items such as AdData.
 */
package fr.zalsarel.app.ui.map.bottom.input

interface InputPrice : InputData
