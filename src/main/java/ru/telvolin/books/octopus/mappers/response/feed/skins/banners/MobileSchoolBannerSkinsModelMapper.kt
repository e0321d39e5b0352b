/*
 * Maps the network school banner skin pair to Kmm, sending each of light and dark through the
 * single-skin mapper.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins.banners

import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobileSchoolBannerSkinsModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.banners.MobileSchoolBannerSkinsModelNet

/**
 * Missing variants stay null.
 */
internal fun MobileSchoolBannerSkinsModelNet.toKmm(): MobileSchoolBannerSkinsModelKmm {
    return MobileSchoolBannerSkinsModelKmm(
        light = this.light?.toKmm(),
        dark = this.dark?.toKmm()
    )
}
