/*
 * Converts a network school banner to Kmm, using empty strings for missing text and mapping its
 * skins when present.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins.banners

import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobileSchoolBannerModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.banners.MobileSchoolBannerModelNet

/**
 * Returns null when id is missing, so the banner is discarded.
 */
internal fun MobileSchoolBannerModelNet.toKmm(): MobileSchoolBannerModelKmm? {
    return MobileSchoolBannerModelKmm(
        id = this.id ?: return null,
        title = this.title ?: "",
        description = this.description ?: "",
        trialText = this.trialText ?: "",
        skins = this.skins?.toKmm()
    )
}
