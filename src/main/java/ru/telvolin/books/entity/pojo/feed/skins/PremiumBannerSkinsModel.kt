/*
 * Light and dark premium banner skins, either of which may be null.
 */
package ru.telvolin.books.entity.pojo.feed.skins

data class PremiumBannerSkinsModel(
    val light: PremiumBannerSkinModel?,
    val dark: PremiumBannerSkinModel?,
)
