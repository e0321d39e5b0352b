/*
 * Pairs optional light and dark premium banner skins; either may be null.
 */
package ru.telvolin.books.ui.compose.entity.skins

class PremiumBannerSkinsUI(
    val light: PremiumBannerSkinUI?,
    val dark: PremiumBannerSkinUI?
)
