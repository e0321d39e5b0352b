/*
 * Lists the forms the reading progress widget can take: page of total, page alone, percent, or
 * pages left in the chapter with the current page, plus a measuring state and no widget.
 */
package ru.telvolin.books.common.reader.ui.entity

import androidx.annotation.IntRange

sealed class ProgressStatusWidgetType {
    data class PageFromAll(val currentPage: Int, val maxPages: Int) : ProgressStatusWidgetType()
    data class Page(val currentPage: Int) : ProgressStatusWidgetType()
    data class Percent(@IntRange(from = 0, to = 100) val currentPercent: Int) : ProgressStatusWidgetType()

    data class UntilChapterWithPage(
        val pageUntilChapterEnd: Int?,
        val currentPage: Int
    ) : ProgressStatusWidgetType()

    object Measuring : ProgressStatusWidgetType()
    object None : ProgressStatusWidgetType()
}
