/*
 * Renders one highlighted feed item as a row with two columns, both filled from a single
 * ImportantBookData. The left column can show a badge above the cover and, for audio, a rating
 * below it. The cover's size and shape depend on the content type. The right column shows the
 * title, the authors, an optional book rating, a details button and an optional save button. When
 * the badge is shown, the right column's top is padded by the badge's height so the text lines up
 * with the cover.
 */
package ru.telvolin.books.feed.ui.widget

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
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * The modifier is applied only to the outer row, with fillMaxWidth added to it. The painter from
 * loadingPainter is passed to each cover variant as its loading placeholder.
 */
@Composable
internal fun ImportantBookContentCard(
    modifier: Modifier = Modifier,
    data: ImportantBookData,
    loadingPainter: LoadingPainter
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        val contentType = data.contentType
        val existBadge = data.isExistBadge
        // The badge is hidden for PRESS even when the data says one exists. The result is keyed on
        // contentType and existBadge, so it is recomputed only when either changes. Both columns
        // read it: the left one to draw the badge, the right one to add a matching spacer.
        val showBadge = remember(contentType, existBadge) {
            data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge
        }
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showBadge) {
                // When styles is null, the colours fall back to the theme: greyscale600 for the
                // background and greyscale0 for the text. Only the top corners are rounded, so the
                // badge sits flush on the cover drawn below it.
                val firstColor = data.badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
                val secondColor = data.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
                Badge(
                    text = data.badge.name,
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                        .align(Alignment.CenterHorizontally)
                        .background(
                            color = firstColor,
                            shape = RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 12.dp
                            )
                        ),
                    textColor = secondColor
                )
            }
            // BOOK, COMICS, SUMMARY and PRESS covers are 140 by 208 dp portraits. AUDIO, PODCAST
            // and PODCAST_EPISODE covers are 140 dp squares. PRESS differs from the BOOK group
            // only in its shape. Any other content type draws no cover, so the left column holds
            // at most the badge and the audio rating.
            when (data.contentType) {
                ContentTypeUIEntity.BOOK, ContentTypeUIEntity.COMICS, ContentTypeUIEntity.SUMMARY -> {
                    VideoCover(
                        liveImageUrl = data.liveImageUrl,
                        loading = loadingPainter.painter,
                        modifier = Modifier
                            .clickable(onClick = data.onClick)
                            .size(
                                width = 140.dp,
                                height = 208.dp
                            )
                            .mtsShadow(
                                elevation = shadowElevation,
                                shape = LibraryTheme.shapes.bookCoverShape
                            ),
                        contentType = data.contentType,
                        isAvailable = data.isAvailable
                    )
                }

                ContentTypeUIEntity.AUDIO, ContentTypeUIEntity.PODCAST, ContentTypeUIEntity.PODCAST_EPISODE -> {
                    VideoCover(
                        liveImageUrl = data.liveImageUrl,
                        loading = loadingPainter.painter,
                        modifier = Modifier
                            .clickable(onClick = data.onClick)
                            .size(size = 140.dp)
                            .mtsShadow(
                                elevation = shadowElevation,
                                shape = LibraryTheme.shapes.audioCoverShape
                            ),
                        contentType = data.contentType,
                        isAvailable = data.isAvailable
                    )
                }

                ContentTypeUIEntity.PRESS -> {
                    VideoCover(
                        liveImageUrl = data.liveImageUrl,
                        loading = loadingPainter.painter,
                        modifier = Modifier
                            .clickable(onClick = data.onClick)
                            .size(
                                width = 140.dp,
                                height = 208.dp
                            )
                            .mtsShadow(
                                elevation = shadowElevation,
                                shape = LibraryTheme.shapes.pressCoverShape
                            ),
                        contentType = data.contentType,
                        isAvailable = data.isAvailable
                    )
                }

                else -> {}
            }
            val rating = data.rating
            // Audio ratings go under the cover, while book ratings go in the right column. A
            // rating of exactly 0f counts as no rating. For example, AUDIO with 4.5f shows the
            // card after an 8 dp gap, AUDIO with 0f shows nothing, and BOOK with 4.5f shows
            // nothing here.
            val showAudioRating = remember(contentType, rating) {
                data.contentType == ContentTypeUIEntity.AUDIO && data.rating != 0f
            }
            if (showAudioRating) {
                Spacer(modifier = Modifier.height(8.dp))
                RatingCard(
                    rating = data.rating,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
        // weight(1f) gives this column all the width left after the cover column and the 16 dp
        // gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 24 dp matches the badge height set above, so the title starts level with the top of
            // the cover rather than the top of the badge.
            if (showBadge) {
                Spacer(modifier = Modifier.height(24.dp))
            }
            // getMaxLines gives the title two lines for PRESS and BOOK and one line otherwise.
            // Longer text is cut with an ellipsis.
            val maxLines = remember(contentType) { getMaxLines(data.contentType) }
            Text(
                text = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 2.dp,
                        bottom = 2.dp,
                        end = 5.dp
                    ),
                color = LibraryTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = LibraryTheme.typography.p3MediumComp
            )
            // Authors are always limited to one line. Their 25 dp end padding is wider than the
            // title's 5 dp.
            Text(
                text = data.authors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 2.dp,
                        bottom = 2.dp,
                        end = 25.dp
                    ),
                color = LibraryTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LibraryTheme.typography.p4RegularComp
            )
            // Only BOOK with a nonzero rating shows the rating here. For example, BOOK with 3.8f
            // gets the card 16 dp below the authors, and COMICS with 3.8f gets none.
            val showBookRating = remember(contentType, data.rating) {
                data.contentType == ContentTypeUIEntity.BOOK && data.rating != 0f
            }
            if (showBookRating) {
                RatingCard(
                    rating = data.rating,
                    modifier = Modifier.padding(
                        top = 16.dp,
                        end = 25.dp
                    )
                )
            }
            // The details button reuses data.onClick, so tapping it does the same as tapping the
            // cover.
            PrimaryButton(
                text = stringResource(R.string.ui_more_details),
                onClick = data.onClick,
                heightState = HeightState.Small,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 18.dp,
                        end = 2.dp
                    )
            )

            // The property is read into a local so the null check smart-casts it for
            // ContentSaveButton. When it is null, the save button is left out and the column ends
            // with the details button.
            val wishState = data.wishState
            if (wishState != null) {
                ContentSaveButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 12.dp,
                            end = 2.dp
                        ),
                    wishState = wishState,
                    onWishClick = data.onWishClick,
                )
            }
        }
    }
}

/**
 * Decides how many lines the title may take: two for PRESS and BOOK, one for every other content
 * type, including AUDIO.
 */
private fun getMaxLines(contentType: ContentTypeUIEntity): Int = when (contentType) {
    ContentTypeUIEntity.PRESS, ContentTypeUIEntity.BOOK -> 2
    else -> 1
}

/**
 * All three cover variants share this elevation, so changing it changes each shadow together.
 */
private val shadowElevation = 3.dp
