/*
 * Draws one vertical catalog item as an optional badge strip above a cover whose kind, size and
 * shape depend on the item's content type. The badge and the cover both show the placeholder
 * shimmer when data.isPlaceHolder is set. The cover also shows it whenever
 * loadPainter.isNeedPlaceholder() returns true. Each cover takes its image from
 * loadPainter.painter, gets the same 2 dp shadow and clip, and calls data.onItemClick when tapped.
 * Content types not listed in the when draw no cover, only the badge if the item has one.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.AUDIO
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.BOOK
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.COMICS
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.PODCAST
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.PODCAST_EPISODE
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.PRESS
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity.SUMMARY
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * The caller's modifier applies only to the outer Column. The badge and the cover each build their
 * own chain from a fresh Modifier.
 */
@Composable
internal fun HolderCoverVertical(
    modifier: Modifier = Modifier,
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PRESS items never get a badge, even when isExistBadge is true. Every other type shows
        // one only when isExistBadge holds.
        if (data.contentType != PRESS && data.isExistBadge) {
            // Only the top corners are rounded, so the badge's bottom edge stays square where it
            // meets the cover below.
            val badgeShape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            )
            // The width is clamped between MIN_BADGE_WIDTH and MAX_BADGE_WIDTH and centered over
            // the cover. The colors come from the badge styles when present; otherwise they fall
            // back to theme greyscale600 for the background and greyscale0 for the text. The
            // placeholder reuses badgeShape, so its shimmer matches the badge outline.
            Badge(
                text = data.badge.name,
                modifier = Modifier
                    .height(24.dp)
                    .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                    .align(alignment = Alignment.CenterHorizontally)
                    .background(
                        color = data.badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600,
                        shape = badgeShape
                    )
                    .defaultPlaceHolder(visible = data.isPlaceHolder, shape = badgeShape),
                textColor = data.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0,
            )
        }
        // In every branch the shadow is applied before clip, so the clip does not cut it off. Clip
        // comes before the placeholder and clickable, so the shimmer and the click area follow the
        // cover shape.
        when (data.contentType) {
            // Book, summary and comics items share a 108 by 156 dp portrait cover with the book
            // cover shape.
            BOOK, SUMMARY, COMICS -> {
                val bookCoverShape = LibraryTheme.shapes.bookCoverShape
                BookCover(
                    painter = loadPainter.painter,
                    modifier = Modifier
                        .size(width = 108.dp, height = 156.dp)
                        .mtsShadow(
                            elevation = 2.dp,
                            shape = bookCoverShape
                        )
                        .clip(bookCoverShape)
                        .defaultPlaceHolder(
                            visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                            shape = bookCoverShape
                        )
                        .clickable(onClick = data.onItemClick),
                    isAvailable = data.isAvailable,
                )
            }
            // Audio, podcast and podcast-episode items use a square 108 by 108 dp cover with the
            // audio shape.
            AUDIO, PODCAST, PODCAST_EPISODE -> {
                val shape = LibraryTheme.shapes.audioCoverShape
                AudioCover(
                    painter = loadPainter.painter,
                    modifier = Modifier
                        .size(width = 108.dp, height = 108.dp)
                        .mtsShadow(
                            elevation = 2.dp,
                            shape = shape
                        )
                        .clip(shape)
                        .defaultPlaceHolder(
                            visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                            shape = shape
                        )
                        .clickable(onClick = data.onItemClick),
                    isAvailable = data.isAvailable,
                )
            }
            // PRESS has the same 108 by 156 dp size as books but uses its own shape and
            // PressCover, with no badge above it.
            PRESS -> {
                val shape = LibraryTheme.shapes.pressCoverShape
                PressCover(
                    painter = loadPainter.painter,
                    modifier = Modifier
                        .size(width = 108.dp, height = 156.dp)
                        .mtsShadow(
                            elevation = 2.dp,
                            shape = shape
                        )
                        .clip(shape)
                        .defaultPlaceHolder(
                            visible = data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                            shape = shape
                        )
                        .clickable(onClick = data.onItemClick),
                    isAvailable = data.isAvailable,
                )
            }
            else -> {}
        }
    }
}
