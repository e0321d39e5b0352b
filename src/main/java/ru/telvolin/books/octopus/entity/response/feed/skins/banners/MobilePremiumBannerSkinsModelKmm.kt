/*
 * Pairs the light and dark premium banner themes, and either may be null.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins.banners

data class MobilePremiumBannerSkinsModelKmm(
    val light: MobilePremiumBannerSkinModelKmm?,
    val dark: MobilePremiumBannerSkinModelKmm?,
)
