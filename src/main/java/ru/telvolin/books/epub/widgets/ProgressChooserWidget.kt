/*
 * Renders a settings block that lists every EpubProgressType as a rounded, clickable card, each
 * previewing the reader's current progress in that format. The caller owns the selection: it
 * passes currentProgressType in and receives picks through setProgressType, and the widget keeps
 * only remembered values. Each card maps ProgressData to a ProgressStatusWidgetType through the
 * private extension below and passes it to ProgressStatusWidget for display. The selected card
 * gets a border and ignores clicks.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.ProgressData
import ru.telvolin.books.settings.EpubProgressType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.settings.SettingContainerWidget
import ru.telvolin.books.ui.compose.utils.clipBackground

@Suppress("LongMethod")
@Composable
internal fun ProgressChooserWidget(
    modifier: Modifier = Modifier,
    progressData: ProgressData,
    currentProgressType: EpubProgressType,
    setProgressType: (EpubProgressType) -> Unit
) {
    // The list is built once and keeps the enum's declaration order, which sets the order of the
    // cards on screen.
    val progressValues = remember { EpubProgressType.values().toList() }
    SettingContainerWidget(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        title = stringResource(R.string.epub_reader_progress_title),
    ) {
        progressValues.forEach { progressType: EpubProgressType ->
            val onClick = remember { { setProgressType(progressType) } }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipBackground(
                        color = LibraryTheme.colors.backgroundSecondary,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .composed {
                        // composed is used because LibraryTheme colors can only be read in a
                        // composable context; only the card matching the current type gets the
                        // border.
                        if (progressType == currentProgressType) {
                            border(
                                width = 2.dp,
                                color = LibraryTheme.colors.controlSecondaryActive,
                                shape = RoundedCornerShape(16.dp)
                            )
                        } else {
                            // Non-selected cards return the modifier chain unchanged, so they have
                            // no border.
                            this
                        }
                    }
                    .clickable(
                        enabled = currentProgressType != progressType,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The status is recomputed only when progressData or this card's type changes, so
                // a new ProgressData refreshes every card at once.
                val progressStatusWidgetType = remember(progressData, progressType) {
                    progressType.toProgressStatusWidgetType(progressData)
                }
                ProgressStatusWidget(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                    status = progressStatusWidgetType,
                    mainTextColor = LibraryTheme.colors.textSecondary
                )
            }
        }
    }
}

// Negative or missing values are shown as zero
private fun EpubProgressType.toProgressStatusWidgetType(progressData: ProgressData): ProgressStatusWidgetType {
    val percent = progressData.percent.coerceAtLeast(0)
    val currentPage = progressData.currentPage.coerceAtLeast(0)
    val pagesUntilChapter = (progressData.pagesUntilChaptersEnd ?: 0).coerceAtLeast(0)
    val maxPage = progressData.maxPage.coerceAtLeast(0)
    // The when is exhaustive over the enum, so a new progress type needs a branch here; for
    // example, currentPage 12 and maxPage 300 under PAGES_FROM_ALL give PageFromAll(12, 300).
    return when (this) {
        EpubProgressType.PERCENT -> {
            ProgressStatusWidgetType.Percent(percent)
        }
        EpubProgressType.PAGE -> {
            ProgressStatusWidgetType.Page(currentPage)
        }
        EpubProgressType.UNTIL_CHAPTER_END_AND_CHAPTERS -> {
            // The clamped pages left in the chapter are combined with the current page, so
            // pagesUntilChaptersEnd 3 and currentPage 12 give UntilChapterWithPage(3, 12).
            ProgressStatusWidgetType.UntilChapterWithPage(
                pageUntilChapterEnd = pagesUntilChapter,
                currentPage = currentPage
            )
        }
        EpubProgressType.PAGES_FROM_ALL -> {
            ProgressStatusWidgetType.PageFromAll(
                currentPage = currentPage,
                maxPages = maxPage
            )
        }
    }
}
