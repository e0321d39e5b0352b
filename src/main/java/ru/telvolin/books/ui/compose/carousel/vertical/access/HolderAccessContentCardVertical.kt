/*
 * Lays out one vertical-catalog entry as a row: the cover on the left and, 16dp apart, a column of
 * text on the right. The cover's Box stacks a percentage badge over its bottom-end corner when the
 * entry has positive progress. The column shows optional top spacing and a fragment label, then
 * the title and authors lines, then RelationsRatingWidget and BadgeWishWidget, each given the same
 * VerticalCatalogUIEntity. The content type sets the badge corner radius and the title's line
 * limit, and, together with isExistBadge, whether the top spacing appears. isPlaceHolder switches
 * the title and authors lines to placeholder rendering.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.access

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.vertical.HolderCoverVertical
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Holds no state of its own: everything drawn is read from data, and loadPainter is only passed on
 * to HolderCoverVertical.
 */
@Composable
internal fun HolderAccessContentCardVertical(
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            HolderCoverVertical(data = data, loadPainter = loadPainter)
            // The progress badge is shown only for a positive progress
            val checkedProgress = data.progress?.takeIf { it > 0.0 }
            // Progress is read as a fraction and rounded to a whole percent: 0.456 becomes 45.6,
            // then 46; 0.004 passes the positive check but rounds to 0, so the badge then shows 0.
            val progress = checkedProgress?.let { (it * 100).roundToInt() }
            progress?.let { percentage ->
                val corners = when (data.contentType) {
                    ContentTypeUIEntity.BOOK, ContentTypeUIEntity.SUMMARY -> 8.dp
                    else -> 12.dp
                }
                // Only the top-start and bottom-end corners are rounded, and the badge is aligned
                // to the bottom end of the Box that holds the cover, so it sits over the cover's
                // lower trailing corner.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(topStart = corners, bottomEnd = corners)
                        )
                        .background(LibraryTheme.colors.greyscale0.copy(0.9f))
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        stringResource(R.string.read_progress, percentage),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = LibraryTheme.colors.greyscale900,
                        style = LibraryTheme.typography.c1BoldComp
                    )
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 24dp of top space is added when isExistBadge is set, except for PRESS entries, whose
            // text starts at the top of the column.
            if (data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge) {
                Spacer(Modifier.height(24.dp))
            }
            if (data.isFragment) {
                Text(
                    stringResource(R.string.fragment),
                    modifier = Modifier
                        .clipBackground(
                            LibraryTheme.colors.lightBlackberry,
                            RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = LibraryTheme.colors.greyscale0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4MediumComp
                )
                Spacer(Modifier.height(4.dp))
            }
            // The title allows two lines for BOOK and PRESS and one line for other types, and
            // ellipsizes whatever does not fit.
            Text(
                data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(data.isPlaceHolder),
                color = LibraryTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (data.contentType == ContentTypeUIEntity.BOOK ||
                    data.contentType == ContentTypeUIEntity.PRESS
                ) {
                    2
                } else {
                    1
                },
                style = LibraryTheme.typography.p3BoldComp
            )
            Spacer(Modifier.height(4.dp))
            val authors = data.authors
            // During placeholder rendering the authors line is kept even when the string is empty,
            // so the placeholder still takes up room for it.
            if (authors.isNotEmpty() || data.isPlaceHolder) {
                Text(
                    authors,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultPlaceHolder(data.isPlaceHolder),
                    color = LibraryTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4RegularComp
                )
                Spacer(Modifier.height(8.dp))
            } else {
                // Without an authors line, this 4dp plus the 4dp after the title give 8dp between
                // the title and the rating widget.
                Spacer(Modifier.height(4.dp))
            }
            RelationsRatingWidget(data)
            Spacer(Modifier.height(8.dp))
            BadgeWishWidget(data)
        }
    }
}
