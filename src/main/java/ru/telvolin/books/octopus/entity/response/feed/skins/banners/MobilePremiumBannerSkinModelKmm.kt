/*
 * Holds nullable text, background and button color strings for one premium banner theme.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins.banners

data class MobilePremiumBannerSkinModelKmm(
    val textColor: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
)
