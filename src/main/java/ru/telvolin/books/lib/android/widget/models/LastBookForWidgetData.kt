/*
 * Ready-to-render state for the widget card, holding display fields plus onClick and onHide
 * callbacks that the UI invokes.
 */
package ru.telvolin.books.lib.android.widget.models

import ru.telvolin.books.entity.pojo.book.ContentType

data class LastBookForWidgetData(
    val title: String,
    val imageUrl: String,
    val contentType: ContentType,
    val currentChapter: String,
    val progress: Float,
    val onClick: () -> Unit,
    val onHide: () -> Unit
)
