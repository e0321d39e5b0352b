/*
 * Holds two colors for one theme variant of a skin.
 */
package ru.telvolin.books.ui.compose.entity.skins

import androidx.compose.ui.graphics.Color

class SkinUI(
    val firstColor: Color,
    val secondColor: Color
)
