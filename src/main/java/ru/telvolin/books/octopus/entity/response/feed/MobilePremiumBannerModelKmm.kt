/*
 * Immutable feed banner entry: id, title and buttonText are required, while both descriptions,
 * linkUrl and skins may be null.
 */
package ru.telvolin.books.octopus.entity.response.feed

import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobilePremiumBannerSkinsModelKmm

data class MobilePremiumBannerModelKmm(
    val id: Int,
    val title: String,
    val description1: String?,
    val description2: String?,
    val buttonText: String,
    val linkUrl: String?,
    val skins: MobilePremiumBannerSkinsModelKmm?,
)
