/*
 * Lists the three theme choices for a map: automatic, light and dark.
 */
package fr.zalsarel.core.publics.model.map

enum class MapTheme {
    Automatic, Light, Dark
}
