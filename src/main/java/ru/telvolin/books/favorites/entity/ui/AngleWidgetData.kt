/*
 * Angle widget with a total count and click handler, which mapToAngleWidgetData reduces to its
 * covers-only form.
 */
package ru.telvolin.books.favorites.entity.ui

internal interface AngleWidgetData {
    val list: List<BookCoverData>
    val count: Int
    val onClick: () -> Unit
    val isPlaceholder: Boolean

    fun mapToAngleWidgetData(): AngleBooksCoverWidgetData
}
