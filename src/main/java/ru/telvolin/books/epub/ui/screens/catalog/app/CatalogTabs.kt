/*
 * Defines the catalog screen's tabs as a sealed hierarchy in which each case carries its own
 * composable label in tabContent. Chapters is a singleton with a fixed string. Bookmarks is a data
 * class built from a count, so two instances with the same count are equal. Its label adds a round
 * badge with that count when the count is positive.
 */
package ru.telvolin.books.epub.ui.screens.catalog.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

public sealed class CatalogTabs(
    public val tabContent: @Composable () -> Unit,
) {
    /** Content of [Chapters] tab */
    public object Chapters : CatalogTabs(
        tabContent = {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.epub_reader_chapters_tab),
                style = LibraryTheme.typography.p3MediumComp,
            )
        },
    )

    /** Content of [Bookmarks] tab */
    public data class Bookmarks(
        public val count: Int,
    ) : CatalogTabs(
        tabContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both texts align by baseline, so the smaller badge text sits on the same text
                // line as the tab title despite the badge padding.
                Text(
                    text = stringResource(R.string.epub_reader_bookmarks_tab),
                    modifier = Modifier
                        .alignByBaseline(),
                    style = LibraryTheme.typography.p3MediumComp,
                )

                // A zero or negative count shows no badge at all.
                if (count > 0) {
                    // The text is recomputed only when count changes; for example, 7 gives "7" and
                    // 150 gives "99+". The else branch is not reached here, since count is already
                    // above zero.
                    val badgeText = remember(count) {
                        when (count) {
                            in 1..99 -> "$count"
                            in 100..Int.MAX_VALUE -> "99+"
                            else -> ""
                        }
                    }
                    // The background is clipped to a circle shape before the padding, so it covers
                    // the 5 dp and 1 dp insets around the digits and forms a pill.
                    Text(
                        text = badgeText,
                        modifier = Modifier
                            .clipBackground(
                                color = LibraryTheme.colors.backgroundSecondary,
                                shape = CircleShape,
                            )
                            .padding(
                                vertical = 1.dp,
                                horizontal = 5.dp,
                            )
                            .alignByBaseline(),
                        color = LibraryTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LibraryTheme.typography.c1MediumComp,
                    )
                }
            }
        },
    )

    private companion object
}
