/*
 * Carries a notification's nullable title and message, up to three link title and URL pairs, and a
 * banner image URL.
 */
package fr.zalsarel.core.internal.model.local

data class PushNotification(
    val title: String?,
    val message: String?,
    val linkTitle1: String?,
    val linkUrl1: String?,
    val linkTitle2: String?,
    val linkUrl2: String?,
    val linkTitle3: String?,
    val linkUrl3: String?,
    val bannerImageUrl: String?
)
