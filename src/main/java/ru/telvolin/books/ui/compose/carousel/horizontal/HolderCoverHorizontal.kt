/*
 * Draws one item of a horizontal carousel: an optional badge strip, then a cover whose composable,
 * size and shape depend on the content type. The badge shows only for non-PRESS items that have
 * one, and its colours come from the badge styles or fall back to theme greyscales. Every cover
 * gets the same modifier chain: fixed size, shadow, clip, a placeholder while loading, a layout id
 * built from the item id, and the item's click handler.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Each with-badge height is its without-badge height plus 24dp, the badge's own height: 288 = 264
 * + 24 for books.
 */
internal val CONTENT_BOOK_WITH_BADGE_HEIGHT = 288.dp
internal val CONTENT_BOOK_WITHOUT_BADGE_HEIGHT = 264.dp
/**
 * Audio heights follow the same rule: 224 = 200 + 24. Both are 44dp above their cover heights of
 * 156dp.
 */
internal val CONTENT_AUDIO_WITH_BADGE_HEIGHT = 224.dp
internal val CONTENT_AUDIO_WITHOUT_BADGE_HEIGHT = 200.dp

/**
 * Use it for display different types of content in holder
 * */
@Composable
internal fun HolderCoverHorizontal(
    data: ContentCardHorizontalUIEntity,
    loadPainter: LoadingPainter,
    bookCoverShape: RoundedCornerShape,
    audioCoverShape: RoundedCornerShape,
    pressCoverShape: RoundedCornerShape
) {
    // Recomputed only when the content type or badge flag changes. A PRESS item with isExistBadge
    // = true still gets false here.
    val isBadgeVisible = remember(data.contentType, data.isExistBadge) {
        data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge
    }
    // Badge background colour; a null styles value falls back to greyscale600.
    val firstColor = data.badge.styles?.let {
        it.toFirstColor()
    } ?: LibraryTheme.colors.greyscale600
    // Badge text colour; a null styles value falls back to greyscale0.
    val secondColor = data.badge.styles?.let {
        it.toSecondColor()
    } ?: LibraryTheme.colors.greyscale0

    // The badge is emitted before the cover. Only its top corners are rounded (12dp), and the
    // bottom edge is square.
    if (isBadgeVisible) {
        Badge(
            data.badge.name,
            modifier = Modifier
                .height(24.dp)
                .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
                .background(
                    firstColor,
                    shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
                ),
            textColor = secondColor
        )
    }
    // Content types not listed below draw no cover.
    when (data.contentType) {
        // Book, summary and comics share a 156x220 portrait cover. The clip comes after the
        // shadow, and the placeholder after the clip, so the placeholder follows the clipped
        // shape. The layout id for item id 42 is "content-42".
        ContentTypeUIEntity.BOOK,
        ContentTypeUIEntity.SUMMARY,
        ContentTypeUIEntity.COMICS -> BookCover(
            painter = loadPainter.painter,
            modifier = Modifier
                .size(156.dp, 220.dp)
                .mtsShadow(
                    elevation = 2.dp,
                    shape = bookCoverShape,
                )
                .clip(
                    bookCoverShape,
                )
                .defaultPlaceHolder(loadPainter.isNeedPlaceholder(), bookCoverShape)
                .layoutId("content-${data.id}")
                .clickable(onClick = data.onClick),
            isAvailable = data.isAvailable,
            shape = bookCoverShape
        )
        // Audio and podcast types use a 156x156 square cover with the audio shape.
        ContentTypeUIEntity.AUDIO,
        ContentTypeUIEntity.PODCAST,
        ContentTypeUIEntity.PODCAST_EPISODE -> AudioCover(
            painter = loadPainter.painter,
            modifier = Modifier
                .size(156.dp, 156.dp)
                .mtsShadow(
                    elevation = 2.dp,
                    shape = audioCoverShape,
                )
                .clip(audioCoverShape)
                .defaultPlaceHolder(loadPainter.isNeedPlaceholder(), audioCoverShape)
                .layoutId("content-${data.id}")
                .clickable(onClick = data.onClick),
            isAvailable = data.isAvailable,
            shape = audioCoverShape
        )
        // Press uses the same 156x220 size as books but its own shape, and it never has a badge
        // above it.
        ContentTypeUIEntity.PRESS -> PressCover(
            painter = loadPainter.painter,
            modifier = Modifier
                .size(156.dp, 220.dp)
                .mtsShadow(
                    elevation = 2.dp,
                    shape = pressCoverShape,
                )
                .clip(pressCoverShape)
                .defaultPlaceHolder(loadPainter.isNeedPlaceholder(), pressCoverShape)
                .layoutId("content-${data.id}")
                .clickable(onClick = data.onClick),
            isAvailable = data.isAvailable,
            shape = pressCoverShape
        )
        else -> {}
    }
}
