/*
 * Converts a network premium banner into a shared model, returning null when id is missing.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.MobilePremiumBannerModelKmm
import ru.telvolin.books.octopus.mappers.response.feed.skins.banners.toKmm as toSkinsKmm
import ru.telvolin.books.octopus.network.entity.response.feed.MobilePremiumBannerModelNet

fun MobilePremiumBannerModelNet.toKmm(): MobilePremiumBannerModelKmm? {
    return MobilePremiumBannerModelKmm(
        id = id ?: return null,
        title = title ?: "",
        description1 = description1,
        description2 = description2,
        buttonText = buttonText ?: "",
        linkUrl = linkUrl,
        skins = skins?.toSkinsKmm()
    )
}
