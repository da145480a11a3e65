/*
 * Gson reads the relationships object, whose only key, operator, becomes an Operator.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

internal data class Relationships(
    @SerializedName("operator") val operator: Operator
)
