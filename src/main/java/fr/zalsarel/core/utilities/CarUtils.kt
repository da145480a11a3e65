/*
 * Turns plug names written in several spellings into lower-case keys, then tells which of those
 * keys count as always available.
 */
package fr.zalsarel.core.utilities

object CarUtils {
    /**
     * Matching is exact and case-sensitive, so "Typ2", "Typ23" and "type2" all give "type2", while
     * an unlisted spelling such as "TYPE2" gives "unknown".
     */
    fun mapPlugData(plug: String): String {
        return when (plug) {
            "Schuko" -> "schuko"
            "tesla_ccs" -> "tesla_ccs"
            "tesla_suc" -> "tesla_suc"
            "schuko" -> "schuko"
            "CEE Blau" -> "unknown"
            "CCS" -> "ccs"
            "ccs" -> "ccs"
            "Typ1" -> "type1"
            "Typ2", "Typ23", "type2" -> "type2"
            "type1" -> "type1"
            "type3" -> "type3"
            "chademo", "CHAdeMO" -> "chademo"
            "Tesla Supercharger CCS", "Tesla Supercharger" -> "tesla_suc"
            "CEE Rot" -> "tesla_ccs"

            else -> { "unknown" }
        }
    }

    /**
     * Expects keys from mapPlugData, so a raw name like "Schuko" returns false.
     */
    fun alwaysAvailable(plug: String): Boolean {
        return when(plug) {
            "schuko", "type1", "type2", "type3" -> true
            else -> false
        }
    }
}
