/*
 * Gson reads a tag's kind and text, leaving url null when its key is absent.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

internal data class AttributesTags(
    @SerializedName("kind") val kind: String,
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String?
)
