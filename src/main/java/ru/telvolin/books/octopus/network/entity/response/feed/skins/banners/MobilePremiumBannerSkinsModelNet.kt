/*
 * Carries the optional light and dark premium banner skin variants decoded from a feed response;
 * each stays null when its key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins.banners

import kotlinx.serialization.Serializable

@Serializable
data class MobilePremiumBannerSkinsModelNet(

    val light: MobilePremiumBannerSkinModelNet? = null,
    val dark: MobilePremiumBannerSkinModelNet? = null,
)
