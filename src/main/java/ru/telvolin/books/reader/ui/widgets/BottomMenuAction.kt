/*
 * Wraps one bottom-sheet content item drawn as a bottom-menu entry.
 */
package ru.telvolin.books.reader.ui.widgets

data class BottomMenuAction(
    val content: BottomSheetActionContent
)
