/*
 * Maps a top-genre model to a clickable genre tile, using the middle image size.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel
import ru.telvolin.books.ui.compose.entity.TopGenreItem
import ru.telvolin.books.ui.compose.entity.TopGenreItemUI
import ru.telvolin.books.ui.compose.utils.getColorFromString

/**
 * Returns null instead of a tile when the background color string cannot be parsed, so callers
 * must drop null results.
 */
fun TopGenreModel.toTopGenreItem(onClick: () -> Unit): TopGenreItem? {
    return backgroundColor.getColorFromString()?.let { color ->
        TopGenreItemUI.Data(
            id = this.id,
            name = this.name,
            backgroundColor = color,
            imageUrl = imageUrl.middle,
            onClick = onClick
        )
    }
}
