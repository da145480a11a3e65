/*
 * With no annotations, Gson matches the keys id, type and attributes by property name.
 */
package fr.zalsarel.core.internal.remote.other.data

internal data class Included(
    val id: String,
    val type: String,
    val attributes: AttributesIncluded
)
