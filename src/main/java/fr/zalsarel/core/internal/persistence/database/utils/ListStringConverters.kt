/*
 * Room type converters that store a list of strings as one comma-joined column value and split it
 * back on read.
 */
package fr.zalsarel.core.internal.persistence.database.utils

import androidx.room.TypeConverter

internal class ListStringConverters {
    @TypeConverter
    fun toString(stringList: List<String>): String {
        // For example, listOf("a", "b") becomes "a,b".
        return stringList.joinToString(separator = ",")
    }

    /**
     * An empty string is the stored empty list.
     */
    @TypeConverter
    fun fromString(stringListString: String): List<String> {
        return if (stringListString.isEmpty()) emptyList() else stringListString.split(",").map { it }
    }
}
