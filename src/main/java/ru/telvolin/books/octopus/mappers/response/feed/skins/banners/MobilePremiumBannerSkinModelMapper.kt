/*
 * Maps a network premium banner skin to Kmm, passing the text, background and button colors
 * through with no defaults.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins.banners

import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobilePremiumBannerSkinModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.banners.MobilePremiumBannerSkinModelNet

/**
 * The result is never null.
 */
internal fun MobilePremiumBannerSkinModelNet.toKmm(): MobilePremiumBannerSkinModelKmm {
    return MobilePremiumBannerSkinModelKmm(
        textColor = this.textColor,
        backgroundColor = this.backgroundColor,
        buttonColor = this.buttonColor
    )
}
