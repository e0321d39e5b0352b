/*
 * Holds a banner skin's text and background colour strings; the null defaults let either key be
 * absent when decoding.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins.banners

import kotlinx.serialization.Serializable

@Serializable
data class MobileSchoolBannerSkinModelNet(
    val textColor: String? = null,
    val backgroundColor: String? = null
)
