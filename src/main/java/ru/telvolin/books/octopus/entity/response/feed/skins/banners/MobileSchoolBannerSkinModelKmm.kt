/*
 * Holds nullable text and background color strings for one school banner theme, with no button
 * color.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins.banners

data class MobileSchoolBannerSkinModelKmm(
    val textColor: String?,
    val backgroundColor: String?,
)
