/*
 * Maps a network school banner skin to Kmm, passing the text and background colors through
 * unchanged. Unlike the banner mapper, it never returns null.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins.banners

import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobileSchoolBannerSkinModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.banners.MobileSchoolBannerSkinModelNet

internal fun MobileSchoolBannerSkinModelNet.toKmm(): MobileSchoolBannerSkinModelKmm {
    return MobileSchoolBannerSkinModelKmm(
        textColor = this.textColor,
        backgroundColor = this.backgroundColor
    )
}
