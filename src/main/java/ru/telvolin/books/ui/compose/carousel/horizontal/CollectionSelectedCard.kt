/*
 * Draws one card of a horizontal carousel as a bottom-aligned column: an optional badge sits above
 * a cover whose shape and height depend on the content type. The badge is shown only while
 * isEnable is true. It slides up by its own height, expands from the bottom and fades in, and it
 * collapses when isEnable turns false. Each cover is a VideoCover that gets Play while
 * isForeground is true and Pause otherwise, and it forwards clicks to onClick.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.video.PlayCoverState
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Used for both the badge's height and the distance its entry slide starts from, so the slide
 * covers exactly one badge height.
 */
val badgeHeight = 24.dp

@Composable
fun CollectionSelectedCard(
    data: ContentCardHorizontalUIEntity,
    isEnable: Boolean,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier,
    isForeground: Boolean,
    onClick: () -> Unit,
) {

    // If the column is taller than its children, bottom arrangement pushes them to the lower edge,
    // so the cover stays low and the badge sits right above it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read here in the composable scope because the initialOffsetY lambda below is not
        // composable and cannot read composition locals itself.
        val density = LocalDensity.current
        // Press content never shows a badge
        val isShowBadge = remember(data.isExistBadge, data.contentType) {
            data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge
        }
        if (isShowBadge) {
            // The if decides whether a badge exists at all; visible only animates it in and out. A
            // card with a badge but isEnable false keeps the AnimatedVisibility in composition,
            // hidden.
            AnimatedVisibility(
                visible = isEnable,
                enter = slideInVertically(initialOffsetY = {
                    density.run {
                        // Converts dp to pixels for the offset. At density 2.0, 24.dp becomes 48
                        // px, so the badge starts 48 px below its resting place.
                        badgeHeight.roundToPx()
                    }
                }) + expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
                exit = slideOutVertically() + shrinkVertically() + fadeOut(),
            ) {
                // When styles is null, both colors fall back to theme greys; otherwise the first
                // skin color fills the background and the second colors the text.
                val backgroundColor = data.badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
                val textColor = data.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
                // Only the top corners are rounded, so the flat bottom edge meets the cover below.
                Badge(
                    text = data.badge.name,
                    modifier = Modifier
                        .height(badgeHeight)
                        .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                        .background(
                            backgroundColor,
                            shape = RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 12.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        ),
                    textColor = textColor,
                )
            }
        }
        // The branches differ only in cover shape and size. Any other content type draws no cover,
        // but a badge can still appear above the empty space. The layoutId gives each cover an
        // id-based key, for example "content-7" for id 7.
        when (data.contentType) {
            ContentTypeUIEntity.AUDIO, ContentTypeUIEntity.PODCAST, ContentTypeUIEntity.PODCAST_EPISODE -> {
                // Audio-like content gets a square 156 by 156 cover.
                val shape = LibraryTheme.shapes.audioCoverShape
                VideoCover(
                    contentType = data.contentType,
                    isAvailable = data.isAvailable,
                    isPlaying = if (isForeground) PlayCoverState.Play else PlayCoverState.Pause,
                    liveImageUrl = data.liveImageUrl,
                    loading = loadPainter.painter,
                    modifier = Modifier
                        .size(width = 156.dp, height = 156.dp)
                        .mtsShadow(elevation = 2.dp, shape = shape)
                        .clip(shape)
                        .defaultPlaceHolder(loadPainter.isNeedPlaceholder(), shape)
                        .layoutId("content-${data.id}")
                        .clickable(onClick = onClick)
                )
            }

            // Books, comics and summaries get a taller 156 by 220 cover.
            ContentTypeUIEntity.BOOK, ContentTypeUIEntity.COMICS, ContentTypeUIEntity.SUMMARY -> {
                val shape = LibraryTheme.shapes.bookCoverShape
                VideoCover(
                    contentType = data.contentType,
                    isAvailable = data.isAvailable,
                    isPlaying = if (isForeground) PlayCoverState.Play else PlayCoverState.Pause,
                    liveImageUrl = data.liveImageUrl,
                    loading = loadPainter.painter,
                    modifier = Modifier
                        .size(width = 156.dp, height = 220.dp)
                        .mtsShadow(elevation = 2.dp, shape = shape)
                        .clip(shape)
                        .defaultPlaceHolder(loadPainter.isNeedPlaceholder(), shape)
                        .layoutId("content-${data.id}")
                        .clickable(onClick = onClick)
                )
            }

            // Press uses the same 156 by 220 size as books, with its own press shape.
            ContentTypeUIEntity.PRESS -> {
                val shape = LibraryTheme.shapes.pressCoverShape
                VideoCover(
                    contentType = data.contentType,
                    isAvailable = data.isAvailable,
                    isPlaying = if (isForeground) PlayCoverState.Play else PlayCoverState.Pause,
                    liveImageUrl = data.liveImageUrl,
                    loading = loadPainter.painter,
                    modifier = Modifier
                        .size(width = 156.dp, height = 220.dp)
                        .mtsShadow(elevation = 2.dp, shape = shape)
                        .clip(shape)
                        .defaultPlaceHolder(loadPainter.isNeedPlaceholder(), shape)
                        .layoutId("content-${data.id}")
                        .clickable(onClick = onClick)
                )
            }

            else -> {

            }
        }
    }
}
