/*
 * Normalises charger plug names from mixed sources into a small set of lowercase keys and turns
 * those keys into a display label and drawable. isDCCharge and alwaysAvailable test the names they
 * are given directly, while convertPlugTypeToResource runs mapPlugData first.
 */
package fr.zalsarel.app.utilities

import android.content.Context
import fr.zalsarel.app.R

internal object CarUtils {
    /**
     * Compares the raw name exactly, so case matters: 'CCS' and 'ccs' are both listed, but any
     * other spelling returns false.
     */
    fun isDCCharge(type: String) = when (type) {
        "tesla_ccs" -> true
        "tesla_suc" -> true
        "CCS" -> true
        "ccs" -> true
        "chademo" -> true
        "Tesla Supercharger CCS" -> true
        "Tesla Supercharger" -> true
        "CEE Rot" -> true
        "CHAdeMO" -> true
        else -> false
    }

    /**
     * Names that mapPlugData does not recognise become 'unknown' and so get the unknown label with
     * the domestic plug icon.
     */
    fun convertPlugTypeToResource(context: Context, type: String): Pair<String, Int> {
        val dataType = mapPlugData(type)
        return when (dataType) {
            "schuko" -> context.getString(R.string.label_plug_domestic) to R.drawable.ic_plug_domestic
            "type1" -> context.getString(R.string.label_plug_type1) to R.drawable.ic_plug_type2
            "type2" -> context.getString(R.string.label_plug_type2) to R.drawable.ic_plug_type2
            "type3" -> context.getString(R.string.label_plug_type3) to R.drawable.ic_plug_type3c
            "ccs" -> context.getString(R.string.label_plug_combo_ccs_eu) to R.drawable.ic_ccs
            "chademo" -> context.getString(R.string.label_plug_chademo) to R.drawable.ic_chademo
            "tesla_ccs" -> context.getString(R.string.label_plug_tesla_ccs) to R.drawable.ic_ccs
            "tesla_suc" -> context.getString(R.string.label_plug_tesla_suc) to R.drawable.ic_ccs
            "" -> context.getString(R.string.label_plug_type2_cable_attached) to R.drawable.ic_plug_type2_cable_attached
            else -> context.getString(R.string.label_plug_unknown) to R.drawable.ic_plug_domestic
        }
    }

    /**
     * Exact, case-sensitive match where several source spellings share one key; e.g. 'Typ2',
     * 'Typ23' and 'type2' all give 'type2', and anything unlisted gives 'unknown'.
     */
    fun mapPlugData(plug: String): String {
        return when (plug) {
            "tesla_ccs" -> "tesla_ccs"
            "tesla_suc" -> "tesla_suc"
            "Schuko" -> "schuko"
            "schuko" -> "schuko"
            "CEE Blau" -> "unknown"
            "CEE Rot" -> "tesla_ccs"
            "CCS" -> "ccs"
            "ccs" -> "ccs"
            "Typ1" -> "type1"
            "Typ2" -> "type2"
            "Typ23" -> "type2"
            "type1" -> "type1"
            "type2" -> "type2"
            "type3" -> "type3"
            "chademo" -> "chademo"
            "CHAdeMO" -> "chademo"
            "Tesla Supercharger CCS" -> "tesla_suc"
            "Tesla Supercharger" -> "tesla_suc"
            else -> "unknown"
        }
    }

    /**
     * Matches only the lowercase AC keys that mapPlugData produces, so raw names such as 'Schuko'
     * or 'Typ2' return false unless normalised first.
     */
    fun alwaysAvailable(plug: String): Boolean {
        return when (plug) {
            "schuko" -> true
            "type1" -> true
            "type2" -> true
            "type3" -> true
            else -> false
        }
    }
}
