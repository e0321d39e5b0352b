/*
 * Draws one tablet card for an item in a series as a row of two columns: on the left an optional
 * order label, then a badge or an empty slot, then the cover; on the right the title, authors,
 * rating and wish widgets. The public composable lays out the columns and hands the cover to
 * ContentCover and the text to ContentInformation. Spacers on the right repeat the 24 dp heights
 * above the cover on the left, so the title starts level with the top of the cover. Every element
 * takes data.isPlaceHolder through defaultPlaceHolder, so the whole card shows as a skeleton while
 * it loads.
 */
package ru.telvolin.books.series.ui.tablet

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
 * A null order hides the label and also drops the matching spacer in the right column, so the two
 * columns stay level in both cases.
 */
@Composable
fun HolderContentCardVerticalSeriesTablet(
    order: Int?,
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier
) {
    // The 16 dp gap separates the cover column from the text column; Alignment.Top pins both
    // columns to the top of the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Порядковый номер в серии
            if (order != null) {
                // The label is fixed at 24 dp high because the spacer in the right column reserves
                // exactly that height for it.
                Text(
                    text = stringResource(
                        id = R.string.card_series_order_title,
                        order
                    ),
                    modifier = Modifier
                        .height(24.dp)
                        .align(Alignment.CenterHorizontally)
                        .defaultPlaceHolder(data.isPlaceHolder),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p3MediumComp
                )
            }

            // Если обложка у автопрессы, ничего не рисуем
            if (data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge) {
                // Only the top corners are rounded, so the badge sits like a tab directly on top
                // of the cover.
                val badgeShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                // When badge.styles is null, the background falls back to greyscale600 and the
                // text to greyscale0.
                Badge(
                    text = data.badge.name,
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(min = 80.dp, max = 150.dp)
                        .align(Alignment.CenterHorizontally)
                        .background(
                            color = data.badge.styles?.toFirstColor()
                                ?: LibraryTheme.colors.greyscale600,
                            shape = badgeShape
                        )
                        .defaultPlaceHolder(data.isPlaceHolder, badgeShape),
                    textColor = data.badge.styles?.toSecondColor()
                        ?: LibraryTheme.colors.greyscale0
                )
            } else if (data.contentType != ContentTypeUIEntity.PRESS) {
                // A non-press item with no badge still reserves the 24 dp slot, so its cover lines
                // up with badged covers. A press item gets neither a badge nor a spacer, so its
                // cover starts right under the order label.
                Spacer(modifier = Modifier.height(24.dp))
            }

            ContentCover(
                data = data,
                loadPainter = loadPainter,
                onClickItem = data.onItemClick
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This repeats the 24 dp badge slot of the left column. For a book with an order, the
            // left column has 24 + 24 dp above the cover and the right column 24 + 24 dp above the
            // title. For a press item with an order, both columns have 24 dp.
            if (data.contentType != ContentTypeUIEntity.PRESS) {
                Spacer(modifier = Modifier.height(24.dp))
            }
            if (order != null) {
                Spacer(modifier = Modifier.height(24.dp))
            }
            ContentInformation(data)
        }
    }
}

@Composable
private fun ContentInformation(
    data: VerticalCatalogUIEntity
) {
    // Books and press items let the title wrap to two lines; every other type cuts it to one line
    // with an ellipsis.
    Text(
        text = data.title,
        modifier = Modifier
            .fillMaxWidth()
            .defaultPlaceHolder(data.isPlaceHolder),
        color = LibraryTheme.colors.textHeadline,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (data.contentType == ContentTypeUIEntity.BOOK || data.contentType == ContentTypeUIEntity.PRESS) 2 else 1,
        style = LibraryTheme.typography.p3BoldComp
    )
    Spacer(modifier = Modifier.height(4.dp))
    // With authors, the gaps are 4 dp above and 8 dp below the author line. Without authors, 4 + 4
    // dp still leaves an 8 dp gap between the title and the rating.
    if (data.authors.isNotEmpty()) {
        Text(
            text = data.authors,
            modifier = Modifier
                .fillMaxWidth()
                .defaultPlaceHolder(data.isPlaceHolder),
            color = LibraryTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LibraryTheme.typography.p4RegularComp
        )

        Spacer(modifier = Modifier.height(8.dp))
    } else {
        Spacer(modifier = Modifier.height(4.dp))
    }
    // The rating widget and the wish badge widget take the whole entity and are stacked with an 8
    // dp gap.
    RelationsRatingWidget(data)
    Spacer(modifier = Modifier.height(8.dp))
    BadgeWishWidget(data)
}

@Composable
private fun ContentCover(
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    onClickItem: () -> Unit
) {
    // The content type picks both the shape and the size of the cover; any type not listed below
    // draws no cover at all.
    when (data.contentType) {
        ContentTypeUIEntity.BOOK,
        ContentTypeUIEntity.SUMMARY,
        ContentTypeUIEntity.COMICS -> {
            val bookCoverShape = LibraryTheme.shapes.bookCoverShape
            // The shadow comes before clip so the clip does not cut it off. The placeholder shows
            // while the data is a placeholder or the painter still needs one. Clickable comes
            // after clip, so the ripple stays inside the cover shape. Only this branch passes
            // isAvailable.
            BookCover(
                painter = loadPainter.painter,
                modifier = Modifier
                    .size(108.dp, 156.dp)
                    .mtsShadow(2.dp, bookCoverShape)
                    .clip(bookCoverShape)
                    .defaultPlaceHolder(
                        visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                        shape = bookCoverShape
                    )
                    .clickable(onClick = onClickItem),
                isAvailable = data.isAvailable
            )
        }

        ContentTypeUIEntity.AUDIO,
        ContentTypeUIEntity.PODCAST,
        ContentTypeUIEntity.PODCAST_EPISODE -> {
            val audioCoverShape = LibraryTheme.shapes.audioCoverShape
            // Audio and podcast covers are square, 108 by 108 dp, so a card with one is shorter
            // than a book card of 108 by 156 dp.
            AudioCover(
                painter = loadPainter.painter,
                modifier = Modifier
                    .size(108.dp, 108.dp)
                    .mtsShadow(2.dp, audioCoverShape)
                    .clip(audioCoverShape)
                    .defaultPlaceHolder(
                        visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                        shape = audioCoverShape
                    )
                    .clickable(onClick = onClickItem)
            )
        }

        // Press covers are as large as book covers but use their own shape, and have no badge slot
        // above them.
        ContentTypeUIEntity.PRESS -> {
            val pressCoverShape = LibraryTheme.shapes.pressCoverShape
            PressCover(
                painter = loadPainter.painter,
                modifier = Modifier
                    .size(108.dp, 156.dp)
                    .mtsShadow(2.dp, pressCoverShape)
                    .clip(pressCoverShape)
                    .defaultPlaceHolder(
                        visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                        shape = pressCoverShape
                    )
                    .clickable(onClick = onClickItem)
            )
        }

        else -> {}
    }
}
