package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

/**
 * Attributes of an included record; for an operator, its display name.
 */
internal data class AttributesIncluded(
    @SerializedName("name") val name: String
)
