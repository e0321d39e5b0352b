/*
 * Renders an EPUB reader's chapter list from a ChaptersUiState. A loaded state becomes a lazily
 * scrolled list of chapter rows. Loading and error states become centred placeholders with an
 * image and text, and any other state draws nothing. ChaptersList switches on the state and hands
 * each row to ChapterItemContent, which takes the title, nesting, current marker, page and click
 * handler from the ChapterItem.
 */
package ru.telvolin.books.epub.ui.screens.catalog.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.ChapterItem
import ru.telvolin.books.epub.entity.ChaptersUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf

@Composable
internal fun ChaptersList(
    state: ChaptersUiState
) {
    // Only Loaded, Loading and Error draw anything; the final else branch leaves the area empty
    // for any other state.
    when (state) {
        is ChaptersUiState.Loaded -> {
            LazyColumn(Modifier.fillMaxSize()) {
                // state.list holds groups of chapters. Each group adds its rows and then one
                // spacer, so a spacer also follows the last group. With key = null, rows are
                // identified by position alone.
                state.list.forEach { chapterList ->
                    items(
                        count = chapterList.size,
                        key = null,
                    ) { index ->
                        ChapterItemContent(
                            item = chapterList[index],
                        )
                    }
                    // This 8dp gap separates one chapter group from the next.
                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
        is ChaptersUiState.Loading -> {
            Column(
                Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(
                    24.dp, Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo is tinted with the secondary background colour, so it shows as a flat
                // shape instead of its own colours.
                Image(
                    painter = painterResource(R.drawable.epub_reader_ic_measuring_logo),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp),
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.backgroundSecondary),
                )
                Text(
                    text = stringResource(R.string.epub_reader_chapters_loading_title),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }
        }
        is ChaptersUiState.Error -> {
            Column(
                Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val isDark = LibraryTheme.colors.isDark
                // The result is keyed on isDark, so the drawable id is chosen again only when the
                // theme switches between dark and light.
                val resId = remember(isDark) {
                    if (isDark) {
                        R.drawable.epub_reader_error_chapters_dark
                    } else {
                        R.drawable.epub_reader_error_chapters_light
                    }
                }
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.epub_reader_chapters_empty_title),
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.h3Wide
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.epub_reader_chapters_empty_description),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }
        else -> {}
    }
}

@Composable
private fun ChapterItemContent(item: ChapterItem) {
    // Each row is a fixed 64dp tall. Padding is applied after clickable, so the click area spans
    // the full width, including the 20dp side padding.
    Row(
        Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable(onClick = item.onClick)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f lets the title take all width the page number leaves. Longer titles
        // wrap to two lines and then end in an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier
                .weight(1f)
                .thenIf(item.isSubChapter) {
                    // Sub-chapters get an extra 20dp start inset, on top of the row padding, so
                    // they read as nested under their parent.
                    Modifier.padding(start = 20.dp)
                },
            color = LibraryTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = if (item.isCurrent) {
                // The current chapter is marked only by the medium weight of its title.
                LibraryTheme.typography.p3MediumComp
            } else {
                LibraryTheme.typography.p3RegularComp
            },
        )
        // Only a positive page number is shown: page 12 gives "12", while null, 0 or a negative
        // value gives an empty string.
        val subtitle = item.page?.takeIf { it > 0 }?.toString() ?: ""
        // The page text is composed even when empty, so it keeps its place in the row and the
        // title keeps the same layout.
        Text(
            text = subtitle,
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p3RegularComp,
        )
    }
}
