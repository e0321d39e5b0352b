/*
 * Maps a chosen progress display mode and the current progress data to the matching status widget
 * variant.
 */
package ru.telvolin.books.reader.utils

import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.reader.service.ppc.controllers.ProgressData
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType

internal fun ProgressType.toProgressStatusWidgetType(progressData: ProgressData): ProgressStatusWidgetType {
    // Negative inputs are clamped to zero, so a percent of -1 becomes 0. Values above any maximum
    // are not capped.
    val safePercent = maxOf(progressData.percent, 0)
    val safeCurrentPage = maxOf(progressData.currentPage, 0)
    val safePageCount = maxOf(progressData.pageCount, 0)

    // Exhaustive over the three enum entries, so a new entry needs a branch here. This mapping
    // never yields UntilChapterWithPage.
    return when (this) {
        ProgressType.PERCENT -> ProgressStatusWidgetType.Percent(currentPercent = safePercent)
        ProgressType.PAGES -> ProgressStatusWidgetType.Page(currentPage = safeCurrentPage)
        ProgressType.PAGES_FROM_ALL -> ProgressStatusWidgetType.PageFromAll(
            currentPage = safeCurrentPage,
            maxPages = safePageCount,
        )
    }
}
