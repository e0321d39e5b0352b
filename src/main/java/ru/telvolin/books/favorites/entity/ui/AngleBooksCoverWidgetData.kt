/*
 * Cover list for an angle widget, plus a flag for placeholder state.
 */
package ru.telvolin.books.favorites.entity.ui

internal interface AngleBooksCoverWidgetData {
    val list: List<BookCoverData>
    val isPlaceholder: Boolean
}
