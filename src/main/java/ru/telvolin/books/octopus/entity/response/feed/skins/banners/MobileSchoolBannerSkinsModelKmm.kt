/*
 * Pairs the light and dark school banner themes, and either may be null.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins.banners

data class MobileSchoolBannerSkinsModelKmm(
    val light: MobileSchoolBannerSkinModelKmm?,
    val dark: MobileSchoolBannerSkinModelKmm?,
)
