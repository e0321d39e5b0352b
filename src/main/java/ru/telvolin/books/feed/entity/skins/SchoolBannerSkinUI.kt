/*
 * Holds one resolved text and background color pair for a banner theme.
 */
package ru.telvolin.books.feed.entity.skins

import androidx.compose.ui.graphics.Color

class SchoolBannerSkinUI constructor(
    val textColor: Color,
    val backgroundColor: Color
)
