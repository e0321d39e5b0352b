/*
 * Renders one catalog item of a series list as a row with two columns. The left column stacks an
 * optional order label, an optional badge tab and a cover. The right column stacks the title,
 * authors, rating and wish widgets. The right column gets a 24 dp spacer for each 24 dp element
 * shown on the left, so the text starts level with the top of the cover. Placeholder shimmer
 * covers each element while data.isPlaceHolder is true, and covers it also while the painter still
 * needs a placeholder.
 */
package ru.telvolin.books.series.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.series.R
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.carousel.vertical.access.BadgeWishWidget
import ru.telvolin.books.ui.compose.carousel.vertical.access.RelationsRatingWidget
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * A null order hides both the order label and its matching spacer. For example, with order 3 and a
 * badge, the cover sits 24 + 24 = 48 dp down in the left column, and the right column adds two 24
 * dp spacers to match.
 */
@Composable
fun HolderContentCardVerticalSeries(
    order: Int?,
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // column for cover
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label text comes from a string resource formatted with order, and its 24 dp
            // height is the same height the spacer at the order check in the right column
            // reserves.
            if (order != null) {
                Text(
                    modifier = Modifier
                        .height(24.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.card_series_order_title, order),
                    style = LibraryTheme.typography.p3MediumComp,
                    color = LibraryTheme.colors.textSecondary,
                )
            }
            // This condition must stay identical to the badge check in the information column; if
            // only one side changes, the title no longer lines up with the cover.
            if ((data.contentType != ContentTypeUIEntity.PRESS) && data.isExistBadge) {
                // Only the top corners are rounded, so the badge reads as a tab sitting on top of
                // the cover below it.
                val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                // When badge styles is null, the background falls back to greyscale600 and the
                // text to greyscale0; the width is kept between MIN_BADGE_WIDTH and
                // MAX_BADGE_WIDTH.
                Badge(
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                        .align(Alignment.CenterHorizontally)
                        .background(
                            color = data.badge.styles?.toFirstColor()
                                ?: LibraryTheme.colors.greyscale600,
                            shape = shape,
                        )
                        .defaultPlaceHolder(visible = data.isPlaceHolder, shape = shape),
                    textColor = data.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0,
                    text = data.badge.name
                )
            }
            // The click handler is passed separately from data although it comes from
            // data.onItemClick, and it is attached only to the cover, not to the whole row.
            ContentCover(
                data = data,
                loadPainter = loadPainter,
                onClickItem = data.onItemClick
            )
        }
        // column for information
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the badge check from the cover column, repeated so that this 24 dp spacer
            // offsets the text by the badge height.
            if ((data.contentType != ContentTypeUIEntity.PRESS) && data.isExistBadge) {
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
            }
            // This offsets the text by the 24 dp height of the order label, only when that label
            // is shown.
            if (order != null) {
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
            }
            ContentInformation(data)
        }
    }
}

/**
 * The title allows two lines for BOOK and PRESS and one line for every other type, ending in an
 * ellipsis either way.
 */
@Composable
private fun ContentInformation(
    data: VerticalCatalogUIEntity
) {
    // title
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .defaultPlaceHolder(visible = data.isPlaceHolder),
        text = data.title,
        style = LibraryTheme.typography.p3BoldComp,
        color = LibraryTheme.colors.textHeadline,
        overflow = TextOverflow.Ellipsis,
        maxLines = when (data.contentType) {
            ContentTypeUIEntity.BOOK,
            ContentTypeUIEntity.PRESS -> 2

            else -> 1
        }
    )
    Spacer(
        modifier = Modifier.height(4.dp)
    )
    // authors
    if (data.authors.isNotEmpty()) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .defaultPlaceHolder(visible = data.isPlaceHolder),
            text = data.authors,
            style = LibraryTheme.typography.p4RegularComp,
            color = LibraryTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // With authors shown, the gap before the rating is 4 dp above the author line plus 8 dp
        // below it.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    } else {
        // Without authors, this 4 dp plus the 4 dp under the title gives an 8 dp gap between the
        // title and the rating.
        Spacer(
            modifier = Modifier.height(4.dp)
        )
    }
    // The rating and wish widgets get the whole entity and decide from it what they show.
    RelationsRatingWidget(data = data)
    Spacer(
        modifier = Modifier.height(8.dp)
    )
    BadgeWishWidget(data = data)
}

/**
 * Each branch builds the same modifier chain: a fixed size, a 2 dp shadow, a clip, the placeholder
 * and then the click. One theme shape is reused for the shadow, the clip and the placeholder so
 * that their outlines match.
 */
@Composable
private fun ContentCover(
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    onClickItem: () -> Unit
) {
    // Content types not listed here fall to an empty branch and draw no cover, while the order
    // label and badge above are still shown.
    when (data.contentType) {
        // Book-like types share a portrait cover of 108 by 156 dp.
        ContentTypeUIEntity.BOOK,
        ContentTypeUIEntity.SUMMARY,
        ContentTypeUIEntity.COMICS -> {
            val bookCoverShape = LibraryTheme.shapes.bookCoverShape
            BookCover(
                modifier = Modifier
                    .size(
                        width = 108.dp,
                        height = 156.dp
                    )
                    .mtsShadow(
                        elevation = 2.dp,
                        shape = bookCoverShape,
                    )
                    .clip(shape = bookCoverShape)
                    .defaultPlaceHolder(
                        visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                        shape = bookCoverShape,
                    )
                    .clickable(onClick = onClickItem),
                painter = loadPainter.painter,
                isAvailable = data.isAvailable
            )
        }

        // Audio and podcast types use a square 108 by 108 dp cover, so their row is shorter than a
        // book row.
        ContentTypeUIEntity.AUDIO,
        ContentTypeUIEntity.PODCAST,
        ContentTypeUIEntity.PODCAST_EPISODE -> {
            val audioCoverShape = LibraryTheme.shapes.audioCoverShape
            AudioCover(
                modifier = Modifier
                    .size(
                        width = 108.dp,
                        height = 108.dp
                    )
                    .mtsShadow(
                        elevation = 2.dp,
                        shape = audioCoverShape,
                    )
                    .clip(shape = audioCoverShape)
                    .defaultPlaceHolder(
                        visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                        shape = audioCoverShape,
                    )
                    .clickable(onClick = onClickItem),
                painter = loadPainter.painter,
                isAvailable = data.isAvailable,
            )
        }

        // Press uses the book size with its own shape, takes no isAvailable flag, and never shows
        // a badge.
        ContentTypeUIEntity.PRESS -> {
            val pressCoverShape = LibraryTheme.shapes.pressCoverShape
            PressCover(
                modifier = Modifier
                    .size(
                        width = 108.dp,
                        height = 156.dp
                    )
                    .mtsShadow(
                        elevation = 2.dp,
                        shape = pressCoverShape,
                    )
                    .clip(shape = pressCoverShape)
                    .defaultPlaceHolder(
                        visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                        shape = pressCoverShape,
                    )
                    .clickable(onClick = onClickItem),
                painter = loadPainter.painter,
            )
        }

        else -> {}
    }
}
