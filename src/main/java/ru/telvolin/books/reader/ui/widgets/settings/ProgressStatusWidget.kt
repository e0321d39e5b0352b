/*
 * Renders one 20dp-high progress line for the reader, picking its text and placement from the
 * status variant. The alignment and the main text are remembered per status, so they are rebuilt
 * only when the status changes. The UntilChapterWithPage variant also draws a remaining-pages
 * label at the start edge and moves the page number to the end edge. Every other variant shows a
 * single centered text, and variants without a branch get the empty text.
 */
package ru.telvolin.books.reader.ui.widgets.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.reader.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.ext.context

@Composable
internal fun ProgressStatusWidget(
    modifier: Modifier = Modifier,
    status: ProgressStatusWidgetType,
    mainTextColor: Color,
) {
    // Captured here because the remember block below calls getString outside this composable
    // scope.
    val context = context
    // Only the chapter variant moves the indicator to the end, which leaves the start edge free
    // for the chapter label.
    val indicatorAlignment = remember(status) {
        when (status) {
            is ProgressStatusWidgetType.UntilChapterWithPage -> Alignment.CenterEnd

            else -> Alignment.Center
        }
    }
    // Percent and PageFromAll use formatted string resources. Page and UntilChapterWithPage show
    // the bare page number, so page 7 displays as "7".
    val progressIndicatorText = remember(status) {
        when (status) {
            is ProgressStatusWidgetType.Percent -> {
                UiText.ResourceText(
                    res = R.string.pdf_reader_progress_status_by_percent,
                    args = listOf(status.currentPercent),
                )
            }

            is ProgressStatusWidgetType.Page -> UiText.DynamicText(status.currentPage.toString())

            is ProgressStatusWidgetType.PageFromAll -> {
                UiText.ResourceText(
                    res = R.string.pdf_reader_progress_status_pages_from_all,
                    args = listOf(status.currentPage, status.maxPages),
                )
            }

            is ProgressStatusWidgetType.UntilChapterWithPage -> UiText.DynamicText(status.currentPage.toString())

            else -> UiText.empty
        }
    }
    // Both Text children share this box and sit at different alignments, so they overlap if the
    // strings are long.
    Box(modifier = modifier.fillMaxWidth().height(20.dp)) {
        if (status is ProgressStatusWidgetType.UntilChapterWithPage) {
            // Keyed on the remaining-page count rather than on the whole status, so the label is
            // reformatted only when that count changes.
            val untilChapterEndPage = remember(status.pageUntilChapterEnd) {
                // A null count gives an empty label, while the page number still sits at the end
                // edge.
                if (status.pageUntilChapterEnd != null) {
                    context.getString(
                        R.string.pdf_reader_progress_status_until_chapter_end,
                        status.pageUntilChapterEnd,
                    )
                } else {
                    ""
                }
            }
            Text(
                text = untilChapterEndPage,
                modifier = Modifier.align(Alignment.CenterStart),
                color = mainTextColor,
                style = LibraryTheme.typography.c1RegularComp,
            )
        }
        // Drawn in every case, with medium weight versus the label's regular weight.
        Text(
            modifier = Modifier.align(indicatorAlignment),
            text = progressIndicatorText.asString(),
            color = mainTextColor,
            style = LibraryTheme.typography.c1MediumComp,
        )
    }
}
