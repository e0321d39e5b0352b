/*
 * Carries one premium banner from a feed response, decoded with kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.feed.skins.banners.MobilePremiumBannerSkinsModelNet

/**
 * Every property defaults to null, so keys missing from the payload decode as null instead of
 * failing deserialization.
 */
@Serializable
data class MobilePremiumBannerModelNet(
    val id: Int? = null,
    val title: String? = null,
    val description1: String? = null,
    val description2: String? = null,
    val buttonText: String? = null,
    val linkUrl: String? = null,
    val skins: MobilePremiumBannerSkinsModelNet? = null
)
