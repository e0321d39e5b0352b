/*
 * Pairs the light and dark skin variants; each one is null when its key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins.banners

import kotlinx.serialization.Serializable

@Serializable
data class MobileSchoolBannerSkinsModelNet(
    val light: MobileSchoolBannerSkinModelNet? = null,
    val dark: MobileSchoolBannerSkinModelNet? = null
)
