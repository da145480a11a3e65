/*
 * Gathers vehicle, app version, language and optional extra text for a feedback report.
 */
package fr.zalsarel.core.publics.model.report

data class FeedBackContext(
    val vehicle: String,
    val appVersion: String,
    val lang: String,
    val other: String? = null,
) {
    /**
     * A missing other is printed as the text null.
     */
    override fun toString(): String =
        "Android app : $appVersion ; lang : $lang ; vehicle : $vehicle other : $other"
}
