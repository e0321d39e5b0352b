/*
 * Resolves each premium banner color for the active theme by passing the light and dark values to
 * selectColorFromBackend. It returns null when that theme's skin is absent.
 */
@file:JvmName("PremiumBannerSkinsUIKt")

package ru.telvolin.books.ui.compose.entity.skins

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun PremiumBannerSkinsUI.toFirstColor(): Color? =
    selectColorFromBackend(light?.firstColor, dark?.firstColor)

@Composable
fun PremiumBannerSkinsUI.toSecondColor(): Color? =
    selectColorFromBackend(light?.secondColor, dark?.secondColor)

@Composable
fun PremiumBannerSkinsUI.toThirdColor(): Color? =
    selectColorFromBackend(light?.thirdColor, dark?.thirdColor)
