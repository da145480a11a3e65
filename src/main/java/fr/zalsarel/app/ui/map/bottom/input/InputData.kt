/*
 * Marker interface that every bottom-sheet input type implements; it declares no members.
 */
package fr.zalsarel.app.ui.map.bottom.input

interface InputData
