/*
 * Lays out one row of a vertical catalog for tablets: a cover on the left with an optional
 * reading-progress badge, and a text column on the right. Every value comes from a single
 * VerticalCatalogUIEntity. The content type changes the badge corner radius, the top spacing, the
 * title line limit and whether the rating is shown. Click handlers from the entity are attached to
 * the title, the save button and the menu icon. While isPlaceHolder is set, the title, authors,
 * rating, save button and menu icon are drawn through placeholder styling.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.ContentSaveButton
import ru.telvolin.books.ui.compose.carousel.vertical.RatingCard
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.noRippleClickable

/**
 * Stateless: it reads data on every recomposition and holds no remembered state, so the same
 * entity always gives the same layout.
 */
@Composable
fun HolderContentCardVerticalTablet(
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier
) {
    // The 40dp bottom padding is the gap between stacked cards. The 16dp spacing separates the
    // cover from the text column.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The cover is drawn first inside the Box, so the progress badge, aligned BottomEnd in
            // the same Box, sits on top of the cover's bottom-right corner.
            HolderCoverVerticalTablet(data = data, loadPainter = loadPainter, badgeHeight = 24.dp)
            // Reading progress as a percentage, shown only when something has been read
            data.progress?.takeIf { it > 0.0 }?.let { (it * 100).roundToInt() }?.let { progress ->
                val corner = when (data.contentType) {
                    // Rounding only the top-start and bottom-end corners makes the badge follow
                    // the cover's bottom-right corner. SUMMARY and BOOK get 8dp, and every other
                    // type gets 12dp.
                    ContentTypeUIEntity.SUMMARY, ContentTypeUIEntity.BOOK -> 8.dp
                    else -> 12.dp
                }
                // The badge text comes from the fraction scaled by 100 and rounded. For example, a
                // progress of 0.456 becomes 45.6 and then 46, which fills the read_progress
                // format. A null progress, or one of 0.0 or less, draws no badge.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = corner, bottomEnd = corner))
                        .background(LibraryTheme.colors.greyscale0.copy(alpha = 0.9f))
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.read_progress, progress),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = LibraryTheme.colors.greyscale900,
                        style = LibraryTheme.typography.c1BoldComp,
                    )
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every type except PRESS starts its text 24dp lower than the top of the cover.
            if (data.contentType != ContentTypeUIEntity.PRESS) {
                Spacer(modifier = Modifier.height(24.dp))
            }

            // The fragment label appears only when isFragment is true. It is one ellipsized line
            // with its own 4dp gap below it, so the other items do not move when it is absent.
            if (data.isFragment) {
                Text(
                    modifier = Modifier
                        .clipBackground(
                            color = LibraryTheme.colors.lightBlackberry,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    text = stringResource(id = R.string.fragment),
                    color = LibraryTheme.colors.greyscale0,
                    overflow = TextOverflow.Ellipsis,
                    style = LibraryTheme.typography.p4MediumComp,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // The title is the only tappable text and calls onItemClick without a ripple. BOOK and
            // PRESS titles may wrap to two lines, and all other types are cut to one.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(data.isPlaceHolder)
                    .noRippleClickable(
                        onClick = data.onItemClick
                    ),
                text = data.title,
                color = LibraryTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                style = LibraryTheme.typography.p3BoldComp,
                maxLines = when (data.contentType) {
                    ContentTypeUIEntity.BOOK,
                    ContentTypeUIEntity.PRESS -> 2

                    else -> 1
                },
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(data.isPlaceHolder),
                text = data.authors,
                color = LibraryTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = LibraryTheme.typography.p4RegularComp,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The rating is hidden for PRESS and for an exact rating of 0f. Its trailing 16dp
            // spacer goes with it, so no empty gap is left behind.
            if (data.contentType != ContentTypeUIEntity.PRESS && data.rating != 0f) {
                RatingCard(
                    rating = data.rating,
                    modifier = Modifier
                        .wrapContentSize()
                        .defaultPlaceHolder(data.isPlaceHolder)
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When wishState is null, an empty Box takes the first slot. With SpaceBetween, a
                // lone child would be placed at the start, so this filler keeps the menu icon at
                // the end of the row.
                data.wishState?.let {
                    ContentSaveButton(
                        wishState = it,
                        isPlaceHolder = data.isPlaceHolder,
                        onWishClick = data.onWishClick
                    )
                } ?: Box(Modifier)

                // The clickable modifier comes after the 24dp end padding, so that padding is
                // outside the tap area. The placeholder modifier is outermost and also covers the
                // padding.
                Image(
                    modifier = Modifier
                        .defaultPlaceHolder(data.isPlaceHolder)
                        .padding(end = 24.dp)
                        .clickable(onClick = data.onMenuClick),
                    painter = painterResource(id = R.drawable.ic_content_menu),
                    contentDescription = null
                )
            }
        }
    }
}
