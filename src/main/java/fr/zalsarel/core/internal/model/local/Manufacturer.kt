package fr.zalsarel.core.internal.model.local

/**
 * A vehicle brand, stored in the Manufacturer table.
 */
data class Manufacturer(
    val id: String,
    val name: String,
)
