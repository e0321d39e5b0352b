/*
 * Holds the texts and link for the subscription banner that ItemFeedModel.PremiumBanner wraps.
 */
package ru.telvolin.books.entity.pojo.feed

import ru.telvolin.books.entity.pojo.feed.skins.PremiumBannerSkinsModel

/**
 * skins is nullable, so a banner may come without any skins.
 */
data class PremiumBannerModel(
    val title: String,
    val description1: String,
    val description2: String,
    val buttonText: String,
    val linkUrl: String,
    val skins: PremiumBannerSkinsModel?,
)
