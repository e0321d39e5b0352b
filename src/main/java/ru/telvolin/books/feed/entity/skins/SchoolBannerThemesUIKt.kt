/*
 * Converts backend banner skin models into Compose colors, then gives the text and background
 * colors by passing both theme variants to selectColorFromBackend.
 */
package ru.telvolin.books.feed.entity.skins

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.entity.pojo.feed.skins.SchoolBannerSkinModel
import ru.telvolin.books.entity.pojo.feed.skins.SchoolBannerSkinsModel
import ru.telvolin.books.ui.compose.entity.skins.selectColorFromBackend
import ru.telvolin.books.ui.compose.utils.getColorFromString

fun SchoolBannerSkinsModel.toUI() = SchoolBannerThemesUI(light?.toUI(), dark?.toUI())

private fun SchoolBannerSkinModel.toUI(): SchoolBannerSkinUI? {
    // Both colors are required: if either string gives null, this theme's skin becomes null rather
    // than half filled.
    val textColor = textColor.getColorFromString() ?: return null
    val backgroundColor = backgroundColor.getColorFromString() ?: return null
    return SchoolBannerSkinUI(
        textColor = textColor,
        backgroundColor = backgroundColor
    )
}

@Composable
fun SchoolBannerThemesUI.toTextColor(): Color? {
    // A null light or dark skin passes null for that theme.
    return selectColorFromBackend(light?.textColor, dark?.textColor)
}

@Composable
fun SchoolBannerThemesUI.toBackgroundColor(): Color? {
    return selectColorFromBackend(light?.backgroundColor, dark?.backgroundColor)
}
