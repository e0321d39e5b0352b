/*
 * Builds the tab labels for a catalog view: a plain chapters tab and a bookmarks tab with an
 * optional count badge. Each subclass hands its label to the sealed base as a composable lambda,
 * which callers invoke to draw the tab.
 */
package ru.telvolin.books.reader.ui.widgets.catalog.app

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

import ru.telvolin.books.reader.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

internal sealed class CatalogTabs(val tabContent: @Composable () -> Unit) {

    object Chapters : CatalogTabs(
        tabContent = {
            Text(
                text = stringResource(R.string.pdf_reader_chapters_tab),
                style = LibraryTheme.typography.p3MediumComp,
            )
        }
    )

    /**
     * The label lambda captures count, so a new instance is needed whenever the count changes;
     * equal counts give equal instances.
     */
    data class Bookmarks(val count: Int) : CatalogTabs(
        tabContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both texts align by baseline so the label and the smaller badge text sit on one
                // line despite different styles and badge padding.
                Text(
                    text = stringResource(R.string.pdf_reader_bookmarks_tab),
                    modifier = Modifier.alignByBaseline(),
                    style = LibraryTheme.typography.p3MediumComp,
                )
                // A zero or negative count shows no badge.
                if (count > 0) {
                    val text = remember(count) {
                        // For example, 42 shows "42" and 150 shows "99+".
                        when (count) {
                            in 1..99 -> count.toString()
                            else -> "99+"
                        }
                    }
                    // The background is clipped before padding is applied, so the circular fill
                    // covers the padded area around the number.
                    Text(
                        text = text,
                        modifier = Modifier
                            .clipBackground(LibraryTheme.colors.backgroundSecondary, CircleShape)
                            .padding(horizontal = 5.dp, vertical = 1.dp)
                            .alignByBaseline(),
                        color = LibraryTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LibraryTheme.typography.c1MediumComp
                    )
                }

            }
        },
    )
}
