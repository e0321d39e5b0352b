/*
 * Premium banner button, text and background colour strings, each null when omitted from the
 * payload.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins.banners

import kotlinx.serialization.Serializable

@Serializable
data class MobilePremiumBannerSkinModelNet(
    val buttonColor: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null
)
