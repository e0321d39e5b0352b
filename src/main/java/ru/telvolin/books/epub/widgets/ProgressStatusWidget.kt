/*
 * Draws the reader's progress status strip, a full-width box 20dp high. It shows a tinted logo
 * while the status is Measuring, and otherwise one or two lines of text chosen by the status
 * variant. The text and its alignment are worked out from the status inside remember, so they are
 * rebuilt only when a different status arrives. The UntilChapterWithPage variant adds a
 * left-aligned label for the pages left in the chapter and moves the page number to the right.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.epub.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.ext.getContext

@Composable
fun ProgressStatusWidget(
    modifier: Modifier = Modifier,
    status: ProgressStatusWidgetType,
    mainTextColor: Color
) {
    // The context is fetched here because the chapter label below is formatted directly with
    // getString rather than through UiText.
    val context = getContext()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Measuring shows only the centered logo, with no text at all.
        if (status is ProgressStatusWidgetType.Measuring) {
            Image(
                painter = painterResource(id = R.drawable.epub_reader_ic_measuring_logo),
                modifier = Modifier.align(Alignment.Center),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconTertiary),
            )
        } else {
            // The page number moves to the right only when it shares the row with the chapter
            // label on the left; every other variant centers it.
            val alignment = remember(status) {
                when (status) {
                    is ProgressStatusWidgetType.UntilChapterWithPage -> Alignment.CenterEnd
                    else -> Alignment.Center
                }
            }
            // Variants not listed fall back to UiText.empty, so the tagged Text still renders,
            // just with empty content; for example, Page with currentPage 12 yields "12".
            val uiText = remember(status) {
                when (status) {
                    is ProgressStatusWidgetType.Percent -> {
                        UiText.ResourceText(
                            R.string.epub_reader_progress_status_by_percent,
                            status.currentPercent
                        )
                    }
                    is ProgressStatusWidgetType.Page -> {
                        UiText.DynamicText(status.currentPage.toString())
                    }
                    is ProgressStatusWidgetType.PageFromAll -> {
                        UiText.ResourceText(
                            R.string.epub_reader_progress_status_pages_from_all,
                            status.currentPage,
                            status.maxPages
                        )
                    }
                    is ProgressStatusWidgetType.UntilChapterWithPage -> {
                        UiText.DynamicText(status.currentPage.toString())
                    }

                    else -> UiText.empty
                }
            }

            if (status is ProgressStatusWidgetType.UntilChapterWithPage) {
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = remember(status.pageUntilChapterEnd) {
                        status.pageUntilChapterEnd?.let {
                            context.getString(
                                R.string.epub_reader_progress_status_until_chapter_end,
                                status.pageUntilChapterEnd
                            )
                        } ?: ""
                    },
                    color = mainTextColor,
                    style = LibraryTheme.typography.c1RegularComp
                )
            }

            // The test tag lets UI tests find the page text in every non-Measuring variant.
            Text(
                modifier = Modifier
                    .testTag("EpubCurrentPage")
                    .align(alignment),
                text = uiText.asString(),
                color = mainTextColor,
                style = LibraryTheme.typography.c1MediumComp
            )
        }
    }
}
