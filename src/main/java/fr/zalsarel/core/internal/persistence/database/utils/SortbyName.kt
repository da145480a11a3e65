/*
 * Comparator that orders vehicles ascending by name, using the name's own compareTo.
 */
package fr.zalsarel.core.internal.persistence.database.utils

import fr.zalsarel.core.internal.model.local.Vehicle

internal class SortbyName : Comparator<Vehicle> {
    override fun compare(a: Vehicle, b: Vehicle): Int {
        return a.name.compareTo(b.name)
    }
}
