/*
 * Resolves the first and second skin colors for the active theme through selectColorFromBackend;
 * they are null when that theme's skin is missing.
 */
@file:JvmName("SkinsUIKt")

package ru.telvolin.books.ui.compose.entity.skins

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun SkinsUI.toFirstColor(): Color? =
    selectColorFromBackend(light?.firstColor, dark?.firstColor)

@Composable
fun SkinsUI.toSecondColor(): Color? =
    selectColorFromBackend(light?.secondColor, dark?.secondColor)
