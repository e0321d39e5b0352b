/*
 * Holds three colors for one theme variant of a premium banner.
 */
package ru.telvolin.books.ui.compose.entity.skins

import androidx.compose.ui.graphics.Color

class PremiumBannerSkinUI(
    val firstColor: Color,
    val secondColor: Color,
    val thirdColor: Color
)
