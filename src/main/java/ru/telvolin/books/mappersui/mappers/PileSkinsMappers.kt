/*
 * Maps light and dark pile skins separately, so a missing or unparseable side becomes null while
 * the other side is still mapped.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.feed.skins.PileSkinModel
import ru.telvolin.books.entity.pojo.feed.skins.PileSkinsModel
import ru.telvolin.books.ui.compose.entity.skins.SkinUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.utils.getColorFromString

fun PileSkinsModel.toUI(): SkinsUI {
    return SkinsUI(
        light = light?.toUi(),
        dark = dark?.toUi()
    )
}

fun PileSkinModel.toUi(): SkinUI? {
    // If either color fails to parse, the whole skin is null rather than half-colored.
    val textColor = textColor.getColorFromString() ?: return null
    val backgroundColor = backgroundColor.getColorFromString() ?: return null
    return SkinUI(
        textColor,
        backgroundColor
    )
}
