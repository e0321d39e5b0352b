/*
 * Renders one VerticalCatalogUIEntity as a tablet card: a row with the cover on the left and a
 * text column on the right, spaced 16dp apart with 40dp below. The cover box layers
 * HolderCoverVerticalTablet under an optional reading-progress tab. The column shows an optional
 * fragment label, the title, authors when present, then RelationsRatingWidget and BadgeWishWidget.
 * Spacer heights and title line limits change with the content type and with whether authors are
 * present.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.tablet.access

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
import ru.telvolin.books.ui.compose.carousel.vertical.access.BadgeWishWidget
import ru.telvolin.books.ui.compose.carousel.vertical.access.RelationsRatingWidget
import ru.telvolin.books.ui.compose.carousel.vertical.tablet.HolderCoverVerticalTablet
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Stateless: everything it draws comes from data. The caller's modifier is applied before this
 * card's own width and bottom padding.
 */
@Composable
internal fun HolderAccessContentCardVerticalTablet(
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .padding(bottom = 40.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top
) {
    // The Box takes the cover's size, so the progress tab below is aligned against the cover's
    // corner.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        HolderCoverVerticalTablet(
            loadPainter = loadPainter,
            data = data,
            badgeHeight = 24.dp
        )
        // A null or non-positive progress shows no tab. Otherwise the value is scaled by 100 and
        // rounded before it goes into the read_progress string, so 0.456 becomes 46 and 0.004
        // becomes 0.
        data.progress
            ?.takeIf { it > 0 }
            ?.let { (it * 100).roundToInt() }
            ?.let {
                // BOOK and SUMMARY covers get an 8dp radius, and every other type gets 12dp.
                val radius = when (data.contentType) {
                    ContentTypeUIEntity.BOOK, ContentTypeUIEntity.SUMMARY -> 8.dp
                    else -> 12.dp
                }
                // Only the top-start and bottom-end corners are rounded. The tab sits at the
                // cover's bottom-end corner on a 90%-opaque greyscale0 background.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = radius,
                                topEnd = 0.dp,
                                bottomStart = 0.dp,
                                bottomEnd = radius,
                            )
                        )
                        .background(LibraryTheme.colors.greyscale0.copy(alpha = 0.9f))
                        .align(Alignment.BottomEnd)
                ) {
                    Text(
                        stringResource(R.string.read_progress, it),
                        color = LibraryTheme.colors.greyscale900,
                        style = LibraryTheme.typography.c1BoldComp,
                        modifier = Modifier.padding(
                            horizontal = 8.dp,
                            vertical = 2.dp
                        )
                    )
                }
            }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PRESS items skip the 24dp top gap, so their text starts level with the top of the cover.
        if (data.contentType != ContentTypeUIEntity.PRESS) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        // The fragment label is drawn in greyscale0 on a lightBlackberry pill, and is followed by
        // a 4dp gap.
        if (data.isFragment) {
            Text(
                text = stringResource(R.string.fragment),
                color = LibraryTheme.colors.greyscale0,
                style = LibraryTheme.typography.p4MediumComp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .clipBackground(LibraryTheme.colors.lightBlackberry, RoundedCornerShape(6.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // BOOK and PRESS titles may wrap to two lines before they are ellipsized. Other types keep
        // a single line.
        Text(
            text = data.title,
            color = LibraryTheme.colors.textHeadline,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (data.contentType == ContentTypeUIEntity.BOOK || data.contentType == ContentTypeUIEntity.PRESS) 2 else 1,
            style = LibraryTheme.typography.p3BoldComp,
            modifier = Modifier
                .fillMaxWidth()
                .defaultPlaceHolder(data.isPlaceHolder)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // With authors present, the gap to the rating is the 8dp below the authors line. Without
        // them, a 4dp spacer is added after the title's 4dp spacer, so the rating sits 8dp below
        // the title.
        if (!data.authors.isEmpty()) {
            Text(
                text = data.authors,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(data.isPlaceHolder)
            )
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The rating and the wish badge both read from the same data, with 8dp between them.
        RelationsRatingWidget(
            data = data
        )
        Spacer(modifier = Modifier.height(8.dp))
        BadgeWishWidget(
            data = data
        )
    }
}
