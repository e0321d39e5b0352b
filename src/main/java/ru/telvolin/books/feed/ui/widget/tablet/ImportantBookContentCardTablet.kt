/*
 * Lays out a tablet card for one featured content item as two top-aligned columns 16 dp apart. The
 * left column holds an optional badge, a cover whose size and shape depend on the content type,
 * and, for audio only, a rating. The right column has a fixed width and holds the title, authors,
 * a book rating, a details button and an optional save button. Both columns read the same badge
 * visibility, so the right column can push its text down to line up with the cover. The cover and
 * the details button both call data.onClick, while saving goes through data.onWishClick.
 */
package ru.telvolin.books.feed.ui.widget.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.feed.entity.ImportantBookData
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.ContentSaveButton
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.carousel.vertical.RatingCard
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.AUDIO
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.BOOK
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.COMICS
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.PODCAST
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.PODCAST_EPISODE
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.PRESS
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.SUMMARY
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Shared by all three cover variants so covers of every type cast the same shadow.
 */
private val shadowElevation = 3.dp
/**
 * Fixed width of the text column; long titles and authors are cut with an ellipsis instead of
 * widening the card.
 */
private val infoAboutBookWidth = 300.dp

/**
 * The caller's modifier is applied only to the outer Row, not to the inner columns.
 */
@Composable
internal fun ImportantBookContentCardTablet(
    modifier: Modifier = Modifier,
    data: ImportantBookData,
    loadingPainter: LoadingPainter
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // PRESS never shows a badge, even when isExistBadge is true. The keyed remember recomputes
        // only when the type or the flag changes, and the result is also read by the right
        // column's spacer.
        val isBadgeVisible = remember(data.contentType, data.isExistBadge) {
            data.contentType != PRESS && data.isExistBadge
        }
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Добавляем значок если необходимо
            if (isBadgeVisible) {
                // When the badge has no styles, both colours fall back to theme greys, so a null
                // style still yields a readable badge.
                val badgeBackgroundColor = data.badge.styles?.toFirstColor()
                    ?: LibraryTheme.colors.greyscale600
                val badgeTextColor = data.badge.styles?.toSecondColor()
                    ?: LibraryTheme.colors.greyscale0

                // The 24 dp height must match the spacer in the right column. Rounding only the
                // top corners makes the badge read as a tab sitting on the cover.
                Badge(
                    data.badge.name,
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
                        .align(Alignment.CenterHorizontally)
                        .background(
                            color = badgeBackgroundColor,
                            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                        ),
                    textColor = badgeTextColor
                )
            }

            // Content types not listed here fall to the empty else branch and get no cover,
            // leaving only the badge and rating in this column.
            when (data.contentType) {
                BOOK, SUMMARY, COMICS -> {
                    // Book-like items use a 140 by 208 dp portrait cover with the book cover
                    // shape.
                    VideoCover(
                        modifier = Modifier
                            .clickable(onClick = data.onClick)
                            .size(width = 140.dp, height = 208.dp)
                            .mtsShadow(shadowElevation, LibraryTheme.shapes.bookCoverShape),
                        liveImageUrl = data.liveImageUrl,
                        loading = loadingPainter.painter,
                        isAvailable = data.isAvailable,
                        contentType = data.contentType
                    )
                }

                AUDIO, PODCAST, PODCAST_EPISODE -> {
                    // Audio items use a 140 dp square with the audio cover shape.
                    VideoCover(
                        modifier = Modifier
                            .clickable(onClick = data.onClick)
                            .size(140.dp)
                            .mtsShadow(shadowElevation, LibraryTheme.shapes.audioCoverShape),
                        liveImageUrl = data.liveImageUrl,
                        loading = loadingPainter.painter,
                        isAvailable = data.isAvailable,
                        contentType = data.contentType
                    )
                }

                PRESS -> {
                    // Same 140 by 208 dp size as books but with the press shape; the badge above
                    // never appears for this type.
                    VideoCover(
                        modifier = Modifier
                            .clickable(onClick = data.onClick)
                            .size(width = 140.dp, height = 208.dp)
                            .mtsShadow(shadowElevation, LibraryTheme.shapes.pressCoverShape),
                        liveImageUrl = data.liveImageUrl,
                        loading = loadingPainter.painter,
                        isAvailable = data.isAvailable,
                        contentType = data.contentType
                    )
                }

                else -> {}
            }

            // A rating of exactly 0.0 is treated as no rating and hides the card. For example,
            // AUDIO with 4.5 shows it here, while BOOK with 4.5 shows it in the right column
            // instead.
            val isAudioRatingVisible = remember(data.contentType, data.rating) {
                data.contentType == AUDIO && data.rating != 0.0f
            }
            if (isAudioRatingVisible) {
                // Separates the rating from the cover; it is added only together with the rating,
                // so it leaves no gap when the rating is hidden.
                Spacer(modifier = Modifier.height(8.dp))
                RatingCard(
                    rating = data.rating,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
        Column(
            modifier = Modifier.width(infoAboutBookWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Выравниваем по высоте бейджа, если он показывается в соседней колонке
            if (isBadgeVisible) {
                // Same 24 dp as the badge height, so the title starts level with the cover top;
                // changing one value without the other misaligns the columns.
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Keyed only on the content type, so the limit is recalculated only when the type
            // changes. For example, BOOK gives 2 lines and AUDIO gives 1.
            val titleMaxLines = remember(data.contentType) {
                getMaxLines(data.contentType)
            }

            Text(
                text = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp, end = 5.dp, bottom = 2.dp),
                color = LibraryTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                style = LibraryTheme.typography.p3BoldComp
            )

            // Authors are always limited to one line, with a wider end padding than the title.
            Text(
                text = data.authors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp, end = 25.dp, bottom = 2.dp),
                color = LibraryTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LibraryTheme.typography.p4RegularComp
            )

            // Only BOOK shows a rating in this column. SUMMARY, COMICS and PRESS show none
            // anywhere, and AUDIO shows its rating under the cover.
            val isBookRatingVisible = remember(data.contentType, data.rating) {
                data.contentType == BOOK && data.rating != 0.0f
            }
            if (isBookRatingVisible) {
                RatingCard(
                    rating = data.rating,
                    modifier = Modifier.padding(top = 16.dp, end = 25.dp)
                )
            }

            // Uses the same onClick handler as the cover, so tapping the button and tapping the
            // cover lead to the same place.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp, end = 2.dp),
                text = stringResource(R.string.ui_more_details),
                onClick = data.onClick,
                heightState = HeightState.Small
            )

            // The save button is left out entirely when wishState is null. The card then ends at
            // the details button.
            data.wishState?.let {
                ContentSaveButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, end = 2.dp),
                    wishState = it,
                    onWishClick = data.onWishClick,
                )
            }
        }
    }
}

/**
 * Only BOOK and PRESS allow a two-line title; every other type gets one line. The explicit COMICS
 * and AUDIO branches return the same value as the else branch.
 */
private fun getMaxLines(contentType: ContentTypeUIEntity) = when (contentType) {
    COMICS -> 1
    BOOK -> 2
    PRESS -> 2
    AUDIO -> 1
    else -> 1
}
