/*
 * Page number and chapter title displayed by the floating progress widget.
 */
package ru.telvolin.books.common.reader.ui.progress

data class ProgressFloatingData(
    val page: Int,
    val chapterTitle: String,
)
