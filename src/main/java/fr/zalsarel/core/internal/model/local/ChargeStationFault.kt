/*
 * Holds a station fault's date and text; empty is one shared default instance.
 */
package fr.zalsarel.core.internal.model.local

import java.util.Date

data class ChargeStationFault(
        val created: Date,
        val description: String
) {
    companion object {
        val empty = ChargeStationFault(
			created = Date(),
			description = "Unknow fault",
		)
    }
}
