/*
 * Horizontal book shelf contract: total count, books, painter, show-all action and placeholder
 * flag.
 */
package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.ui.compose.utils.UiPainter

interface HorizontalShelve {
    val bookCount: Int
    val list: List<HorizontalShelveBook>
    val painter: UiPainter
    val onAllClick: () -> Unit
    val isPlaceholder: Boolean
}
