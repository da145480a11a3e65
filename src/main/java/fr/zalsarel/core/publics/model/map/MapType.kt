/*
 * Lists the three map display types: normal, hybrid and satellite.
 */
package fr.zalsarel.core.publics.model.map

enum class MapType {
    Normal, Hybrid, Satellite
}
