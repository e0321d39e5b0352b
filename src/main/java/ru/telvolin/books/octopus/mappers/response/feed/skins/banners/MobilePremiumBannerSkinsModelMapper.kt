/*
 * Maps the network premium banner skin pair to Kmm, converting the light and dark variants each
 * through the single-skin mapper.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins.banners

import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobilePremiumBannerSkinsModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.banners.MobilePremiumBannerSkinsModelNet

/**
 * Absent variants stay null.
 */
internal fun MobilePremiumBannerSkinsModelNet.toKmm(): MobilePremiumBannerSkinsModelKmm {
    return MobilePremiumBannerSkinsModelKmm(
        light = this.light?.toKmm(),
        dark = this.dark?.toKmm()
    )
}
