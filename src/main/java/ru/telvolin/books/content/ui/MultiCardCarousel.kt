/*
 * Renders a horizontally paged carousel of content covers, one MultiBaseCardUiEntity per page,
 * sized by a MultiCardCarouselMeasurer. MultiCardCarousel centres one card by deriving side
 * padding from the screen width, picks a cover shape from the content type, and stacks a
 * BadgeBlock over a VideoCover on each page. The caller's PagerState decides which cover plays:
 * the current page gets Play and every other page gets Pause. BadgeBlock returns a 36dp tall block
 * for zero, one or several badges, so pages with and without badges keep their covers at the same
 * height.
 */
package ru.telvolin.books.content.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.content.ui.utils.MultiCardCarouselMeasurer
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.video.PlayCoverState
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * The page count comes from scrollState, not from data, so the caller must keep it no larger than
 * data.size or data[page] throws.
 */
@Composable
fun MultiCardCarousel(
    scrollState: PagerState,
    measurer: MultiCardCarouselMeasurer,
    imageLoader: @Composable (String?) -> LoadingPainter,
    data: List<MultiBaseCardUiEntity>,
) {
    // Side padding that centres one card, for example (360dp screen − 200dp card) / 2 = 80dp on
    // each side.
    val contentPadding = (LocalConfiguration.current.screenWidthDp.dp - measurer.cardWidth) / 2
    // With 80dp padding the spacing is 60dp. The current card spans 80–280dp, so the next card
    // starts at 340dp and shows 20dp at the right edge of a 360dp screen. Keying remember on
    // contentPadding recomputes the spacing when the screen width changes.
    val pageSpacing = remember(contentPadding) { contentPadding - 20.dp }
    // The height is fixed to maxCardHeight and pages are aligned to the bottom, so shorter covers
    // such as the square audio cover sit on a common baseline. beyondViewportPageCount = 0
    // composes no pages beyond the visible ones.
    HorizontalPager(
        state = scrollState,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .height(measurer.maxCardHeight)
            .testTag("HorizontalPager"),
        contentPadding = PaddingValues(horizontal = contentPadding),
        beyondViewportPageCount = 0,
        pageSpacing = pageSpacing,
        verticalAlignment = Alignment.Bottom,
    ) { page ->
        data[page].let { uiEntity ->
            val painterEntity: LoadingPainter = imageLoader(uiEntity.imageUrl)
            // This when is used as a value and has no else, so a new ContentTypeUIEntity value
            // will not compile until it is given a shape here. PODCAST and PODCAST_EPISODE take
            // the audio shape but keep the rectangular size from the else branch below.
            val cornerRadius = when (uiEntity.contentType) {
                ContentTypeUIEntity.AUDIO,
                ContentTypeUIEntity.PODCAST,
                ContentTypeUIEntity.PODCAST_EPISODE,
                -> LibraryTheme.shapes.audioCoverShape

                ContentTypeUIEntity.BOOK,
                ContentTypeUIEntity.SUMMARY,
                ContentTypeUIEntity.COMICS,
                -> LibraryTheme.shapes.bookCoverShape

                ContentTypeUIEntity.PRESS -> LibraryTheme.shapes.pressCoverShape
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The test runs over the whole list, not just this item. If any card has badges,
                // every page reserves the 36dp badge area, including pages whose own badge list is
                // empty.
                if (data.any { it.badges.isNotEmpty() }) {
                    BadgeBlock(modifier = Modifier.align(Alignment.CenterHorizontally), cardEntity = uiEntity)
                }
                // Only AUDIO is drawn square (cardWidth × cardWidth). PRESS and all other types
                // use cardWidth × cardHeight and differ only in the shape chosen above. The
                // placeholder gets the same size as the cover, so it covers the cover exactly
                // while the image loads.
                when (uiEntity.contentType) {
                    ContentTypeUIEntity.AUDIO -> {
                        // картинка имеет форму квадрата
                        VideoCover(
                            modifier = Modifier
                                .size(measurer.cardWidth, measurer.cardWidth)
                                .mtsShadow(8.dp, cornerRadius)
                                .defaultPlaceHolder(
                                    painterEntity.isNeedPlaceholder(),
                                    cornerRadius,
                                    measurer.cardWidth,
                                    measurer.cardWidth,
                                ),
                            liveImageUrl = uiEntity.liveImageUrl,
                            loading = painterEntity.painter,
                            isAvailable = uiEntity.isAvailable,
                            isPlaying = if (page == scrollState.currentPage) {
                                // Only the pager's current page plays its live image. Swiping
                                // changes currentPage, which pauses the old cover and starts the
                                // new one.
                                PlayCoverState.Play
                            } else {
                                PlayCoverState.Pause
                            },
                            contentType = uiEntity.contentType,
                        )
                    }

                    ContentTypeUIEntity.PRESS -> {
                        VideoCover(
                            modifier = Modifier
                                .size(measurer.cardWidth, measurer.cardHeight)
                                .mtsShadow(8.dp, cornerRadius)
                                .defaultPlaceHolder(
                                    painterEntity.isNeedPlaceholder(),
                                    cornerRadius,
                                    measurer.cardWidth,
                                    measurer.cardHeight,
                                ),
                            liveImageUrl = uiEntity.liveImageUrl,
                            loading = painterEntity.painter,
                            isAvailable = uiEntity.isAvailable,
                            isPlaying = if (page == scrollState.currentPage) {
                                PlayCoverState.Play
                            } else {
                                PlayCoverState.Pause
                            },
                            contentType = uiEntity.contentType,
                        )
                    }

                    else -> {
                        VideoCover(
                            modifier = Modifier
                                .size(measurer.cardWidth, measurer.cardHeight)
                                .mtsShadow(8.dp, cornerRadius)
                                .defaultPlaceHolder(
                                    painterEntity.isNeedPlaceholder(),
                                    cornerRadius,
                                    measurer.cardWidth,
                                    measurer.cardHeight,
                                ),
                            liveImageUrl = uiEntity.liveImageUrl,
                            loading = painterEntity.painter,
                            isAvailable = uiEntity.isAvailable,
                            isPlaying = if (page == scrollState.currentPage) {
                                PlayCoverState.Play
                            } else {
                                PlayCoverState.Pause
                            },
                            contentType = uiEntity.contentType,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws at most the first two badges, and any further ones are ignored. Each branch takes 36dp of
 * height: 12dp spacer plus a 24dp badge, a 24dp row plus 12dp bottom padding, or a 36dp spacer for
 * no badges.
 */
@Composable
private fun BadgeBlock(modifier: Modifier = Modifier, cardEntity: MultiBaseCardUiEntity) {
    val cornerRadius = 12.dp
    when (cardEntity.badges.size) {
        1 -> {
            // Only the two top corners are rounded; with no bottom padding the single badge sits
            // directly on the cover.
            val roundedCornerShape = RoundedCornerShape(cornerRadius, cornerRadius)
            // If a badge has no styles, its background falls back to greyscale600 and its text to
            // greyscale0. The same fallback applies to every badge below.
            val badgeColor1 = cardEntity.badges[0].styles?.toFirstColor()
                ?: LibraryTheme.colors.greyscale600
            val badgeColor2 = cardEntity.badges[0].styles?.toSecondColor()
                ?: LibraryTheme.colors.greyscale0
            // This 12dp spacer plus the 24dp badge gives the shared 36dp height.
            Spacer(modifier = Modifier.height(cornerRadius))
            Badge(
                text = cardEntity.badges[0].name,
                modifier = modifier
                    .height(24.dp)
                    .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
                    .background(color = badgeColor1, shape = roundedCornerShape),
                textColor = badgeColor2,
            )
        }

        in 2..Int.MAX_VALUE -> {
            // All four corners are rounded here because the row is separated from the cover by its
            // 12dp bottom padding.
            val roundedCornerShape = RoundedCornerShape(cornerRadius)
            val badgeColor1 = cardEntity.badges[0].styles?.toFirstColor()
                ?: LibraryTheme.colors.greyscale600
            val badgeColor2 = cardEntity.badges[0].styles?.toSecondColor()
                ?: LibraryTheme.colors.greyscale0
            val badgeColor3 = cardEntity.badges[1].styles?.toFirstColor()
                ?: LibraryTheme.colors.greyscale600
            val badgeColor4 = cardEntity.badges[1].styles?.toSecondColor()
                ?: LibraryTheme.colors.greyscale0
            // The caller's modifier (horizontal centring) goes on the row as a whole, so the pair
            // of badges is centred together.
            Row(
                modifier = modifier.padding(bottom = cornerRadius),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Badge(
                    text = cardEntity.badges[0].name,
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
                        .background(color = badgeColor1, shape = roundedCornerShape),
                    textColor = badgeColor2,
                )
                // Keeps a fixed 12dp gap between the two badges.
                Spacer(Modifier.width(cornerRadius))
                Badge(
                    text = cardEntity.badges[1].name,
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
                        .background(color = badgeColor3, shape = roundedCornerShape),
                    textColor = badgeColor4,
                )
            }
        }

        else -> {
            // Only an empty badge list reaches this branch. The spacer of 12 + 12 + 12 = 36dp
            // matches the height of the badge branches.
            Spacer(modifier = Modifier.height(cornerRadius + 12.dp + 12.dp))
        }
    }
}
