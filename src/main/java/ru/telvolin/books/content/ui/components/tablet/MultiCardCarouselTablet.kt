/*
 * Renders a tablet carousel of content cards as a horizontal pager that shows one card at a time
 * in the middle of the screen. MultiCardCarouselTablet takes its sizes from the measurer and the
 * screen width, picks a cover shape for each content type, and draws each page as an optional
 * badge area above a VideoCover. Only the pager's current page is told to play. BadgeBlock draws
 * one badge, two badges side by side, or an empty spacer, and each case takes the same 36dp of
 * height so the covers stay level.
 */
package ru.telvolin.books.content.ui.components.tablet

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
 * Page count and order come from scrollState, which is assumed to have been created with data.size
 * pages. A larger page count would make data[page] throw.
 */
@Composable
fun MultiCardCarouselTablet(
    scrollState: PagerState,
    measurer: MultiCardCarouselMeasurer,
    imageLoader: @Composable (String) -> LoadingPainter,
    data: List<MultiBaseCardUiEntity>,
) {
    // This is the whole screen width from the configuration, not the width the pager is given, so
    // the centring below assumes the pager spans the full screen.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenWidth = screenWidthDp.dp
    // Leaves equal space on both sides of the card. For example, an 800dp screen and a 200dp card
    // give 300dp on each side, so the current card sits from 300dp to 500dp.
    val horizontalPadding = (screenWidth - measurer.cardWidth) / 2

    // Because pageSpacing equals the side padding, the next card starts 300dp after the current
    // one ends (500 + 300 = 800 in the example). That puts it at the screen edge while the pager
    // is at rest. The fixed maxCardHeight and bottom alignment line up shorter covers along their
    // bottom edge.
    HorizontalPager(
        state = scrollState,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .height(measurer.maxCardHeight)
            .testTag("HorizontalPager"),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSpacing = horizontalPadding,
        verticalAlignment = Alignment.Bottom,
    ) { page ->
        val cardUiEntity = data[page]
        // The loader is called again for every composed page. Its result supplies both the painter
        // shown while loading and the flag that decides whether a placeholder is drawn.
        val painter = imageLoader(cardUiEntity.imageUrl)
        // This when is an expression over the enum, so it must cover every value. A new content
        // type will not compile until it is given a shape here.
        val shape = when (cardUiEntity.contentType) {
            ContentTypeUIEntity.BOOK,
            ContentTypeUIEntity.SUMMARY,
            ContentTypeUIEntity.COMICS -> LibraryTheme.shapes.bookCoverShape

            ContentTypeUIEntity.AUDIO,
            ContentTypeUIEntity.PODCAST,
            ContentTypeUIEntity.PODCAST_EPISODE -> LibraryTheme.shapes.audioCoverShape

            ContentTypeUIEntity.PRESS -> LibraryTheme.shapes.pressCoverShape
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The check runs over the whole list, not just this card. If any card has badges,
            // every card reserves the badge area and covers stay aligned across pages. If none do,
            // no space is reserved.
            if (data.any { it.badges.isNotEmpty() }) {
                // Inside the Column this centres the badge area over the cover, while other
                // children stay start-aligned.
                BadgeBlock(modifier = Modifier.align(Alignment.CenterHorizontally), cardUiEntity)
            }
            // Audio covers are square, cardWidth by cardWidth. Press and every other type use
            // cardWidth by cardHeight. The placeholder is given the same size as the cover in each
            // branch.
            when (cardUiEntity.contentType) {
                ContentTypeUIEntity.AUDIO -> {
                    // The shadow and placeholder use the cover shape chosen above, so their
                    // outline matches the cover.
                    VideoCover(
                        modifier = Modifier
                            .size(
                                width = measurer.cardWidth,
                                height = measurer.cardWidth,
                            )
                            .mtsShadow(
                                elevation = 8.dp,
                                shape = shape,
                            )
                            .defaultPlaceHolder(painter.isNeedPlaceholder(), shape, measurer.cardWidth, measurer.cardWidth),
                        liveImageUrl = cardUiEntity.liveImageUrl,
                        loading = painter.painter,
                        isAvailable = cardUiEntity.isAvailable,
                        isPlaying = if (page == scrollState.currentPage) {
                            PlayCoverState.Play
                        } else {
                            PlayCoverState.Pause
                        },
                        contentType = cardUiEntity.contentType,
                    )
                }

                ContentTypeUIEntity.PRESS -> {
                    // Same size and play rule as the default branch; only the press shape differs.
                    VideoCover(
                        modifier = Modifier
                            .size(
                                width = measurer.cardWidth,
                                height = measurer.cardHeight,
                            )
                            .mtsShadow(
                                elevation = 8.dp,
                                shape = shape,
                            )
                            .defaultPlaceHolder(painter.isNeedPlaceholder(), shape, measurer.cardWidth, measurer.cardHeight),
                        liveImageUrl = cardUiEntity.liveImageUrl,
                        loading = painter.painter,
                        isAvailable = cardUiEntity.isAvailable,
                        isPlaying = if (page == scrollState.currentPage) {
                            PlayCoverState.Play
                        } else {
                            PlayCoverState.Pause
                        },
                        contentType = cardUiEntity.contentType,
                    )
                }

                else -> {
                    // Books, summaries, comics, podcasts and podcast episodes all use this branch.
                    VideoCover(
                        modifier = Modifier
                            .size(
                                width = measurer.cardWidth,
                                height = measurer.cardHeight,
                            )
                            .mtsShadow(
                                elevation = 8.dp,
                                shape = shape,
                            )
                            .defaultPlaceHolder(
                                painter.isNeedPlaceholder(),
                                shape,
                                measurer.cardWidth,
                                measurer.cardHeight
                            ),
                        liveImageUrl = cardUiEntity.liveImageUrl,
                        loading = painter.painter,
                        isAvailable = cardUiEntity.isAvailable,
                        isPlaying = if (page == scrollState.currentPage) {
                            PlayCoverState.Play
                        } else {
                            PlayCoverState.Pause
                        },
                        contentType = cardUiEntity.contentType,
                    )
                }
            }
        }
    }
}

/**
 * Draws the badge area above a cover. It is only called when some card in the list has badges, so
 * the empty case still needs to reserve the same height.
 */
@Composable
private fun BadgeBlock(
    modifier: Modifier = Modifier,
    cardUiEntity: MultiBaseCardUiEntity,
) {
    // The size is never negative, so the else branch handles exactly zero badges.
    when (cardUiEntity.badges.size) {
        1 -> {
            val topSpaceSize = 12.dp
            // A single badge has only its top corners rounded, so it sits like a tab on the cover
            // below.
            val shape = RoundedCornerShape(topStart = topSpaceSize, topEnd = topSpaceSize)

            val badge = cardUiEntity.badges.first()
            // A badge with no styles gets greyscale600 as its background and greyscale0 as its
            // text colour.
            val backgroundColor = badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
            val textColor = badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
            // The 12dp spacer plus the 24dp badge makes 36dp, the same height as the other two
            // cases.
            Spacer(Modifier.height(topSpaceSize))
            Badge(
                text = badge.name,
                modifier = modifier
                    .height(24.dp)
                    .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                    .background(backgroundColor, shape = shape),
                textColor = textColor,
            )
        }

        in 2..Int.MAX_VALUE -> {
            val topSpaceSize = 12.dp
            // Two badges are rounded on all corners because they float above the cover rather than
            // touching it.
            val shape = RoundedCornerShape(topSpaceSize)

            // Only the first two badges are drawn. Any badges after index 1 are ignored.
            val firstBadge = cardUiEntity.badges[0]
            val firstBackgroundColor = firstBadge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
            val firstTextColor = firstBadge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0

            val secondBadge = cardUiEntity.badges[1]
            val secondBackgroundColor = secondBadge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
            val secondTextColor = secondBadge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
            // The 24dp badges plus 12dp of bottom padding give 36dp, matching the single-badge and
            // empty cases. The padding sits under the row, whereas the single-badge case puts its
            // spacer on top.
            Row(
                modifier = modifier.padding(bottom = topSpaceSize),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Badge(
                    text = firstBadge.name,
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                        .background(firstBackgroundColor, shape = shape),
                    textColor = firstTextColor,
                )
                // This gap reuses the 12dp value as horizontal space between the two badges.
                Spacer(Modifier.width(topSpaceSize))
                Badge(
                    text = secondBadge.name,
                    modifier = Modifier
                        .height(24.dp)
                        .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                        .background(secondBackgroundColor, shape = shape),
                    textColor = secondTextColor,
                )
            }
        }

        else -> {
            // Reserves 36dp (12 + 24) so a card without badges lines up with cards that have them.
            Spacer(Modifier.height(36.dp))
        }
    }
}
