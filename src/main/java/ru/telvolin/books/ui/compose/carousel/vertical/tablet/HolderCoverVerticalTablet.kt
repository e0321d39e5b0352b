/*
 * Draws one item of the vertical tablet carousel: an optional badge strip stacked above a cover
 * whose size and shape depend on the content type. The Column places the badge or an empty spacer
 * first and the cover second. Press items get neither badge nor spacer, so their cover starts at
 * the top of the column. Every other type always reserves badgeHeight, so covers in neighbouring
 * items line up whether or not a badge is shown. All three cover branches use the same modifier
 * order: fixed size, shadow, clip, placeholder, click.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * loadPainter supplies both the image painter and, through isNeedPlaceholder(), whether the cover
 * should still show a placeholder; modifier is applied only to the outer Column, not to the badge
 * or cover.
 */
@Composable
fun HolderCoverVerticalTablet(
    modifier: Modifier = Modifier,
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    badgeHeight: Dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // наличие бейджа
        if (data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge) {
            // Only the top corners are rounded, so the badge sits like a tab on the cover; the
            // same shape is passed to background and placeholder so both have matching outlines.
            val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            // When badge.styles is null the colours fall back to theme greyscale600 for the
            // background and greyscale0 for the text. The width is clamped between MIN_BADGE_WIDTH
            // and MAX_BADGE_WIDTH and centred, even though the column itself aligns children to
            // Start.
            Badge(
                data.badge.name,
                modifier = Modifier
                    .height(badgeHeight)
                    .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
                    .align(Alignment.CenterHorizontally)
                    .background(
                        data.badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600,
                        shape = shape
                    )
                    .defaultPlaceHolder(data.isPlaceHolder, shape),
                textColor = data.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
            )
        } else if (data.contentType != ContentTypeUIEntity.PRESS) {
            // Takes the same height as the badge, so an item without a badge still pushes its
            // cover down by badgeHeight; for example, two book items side by side, one badged and
            // one not, both start their covers at badgeHeight.
            Spacer(
                modifier = Modifier.height(badgeHeight)
            )
        }
        // отрисовка обложек
        when (data.contentType) {
            // Book, summary and comics share a 108 by 156 dp portrait cover.
            ContentTypeUIEntity.BOOK,
            ContentTypeUIEntity.SUMMARY,
            ContentTypeUIEntity.COMICS -> {
                // The shadow is applied before clip so it is drawn outside the clipped shape;
                // clickable comes after clip so its ripple stays inside the cover shape. The
                // placeholder shows when the entity is itself a placeholder or when the painter
                // reports it still needs one.
                BookCover(
                    painter = loadPainter.painter,
                    modifier = Modifier
                        .size(
                            width = 108.dp,
                            height = 156.dp
                        )
                        .mtsShadow(
                            elevation = 2.dp,
                            shape = LibraryTheme.shapes.bookCoverShape
                        )
                        .clip(LibraryTheme.shapes.bookCoverShape)
                        .defaultPlaceHolder(
                            data.isPlaceHolder ||
                                    loadPainter.isNeedPlaceholder(),
                            LibraryTheme.shapes.bookCoverShape
                        )
                        .clickable(onClick = data.onItemClick),
                    isAvailable = data.isAvailable
                )
            }
            // Audio formats use a 108 dp square cover with audioCoverShape.
            ContentTypeUIEntity.AUDIO,
            ContentTypeUIEntity.PODCAST,
            ContentTypeUIEntity.PODCAST_EPISODE -> {
                AudioCover(
                    painter = loadPainter.painter,
                    modifier = Modifier
                        .size(width = 108.dp, height = 108.dp)
                        .mtsShadow(
                            elevation = 2.dp,
                            shape = LibraryTheme.shapes.audioCoverShape
                        )
                        .clip(LibraryTheme.shapes.audioCoverShape)
                        .defaultPlaceHolder(
                            data.isPlaceHolder || loadPainter.isNeedPlaceholder(),
                            LibraryTheme.shapes.audioCoverShape
                        )
                        .clickable(onClick = data.onItemClick),
                    isAvailable = data.isAvailable
                )
            }
            // Press uses the book size but pressCoverShape, and has no badge row above. Any
            // content type not matched here draws no cover, leaving only the badge or spacer.
            ContentTypeUIEntity.PRESS -> {
                PressCover(
                    painter = loadPainter.painter,
                    modifier = Modifier
                        .size(
                            width = 108.dp,
                            height = 156.dp
                        )
                        .mtsShadow(
                            elevation = 2.dp,
                            shape = LibraryTheme.shapes.pressCoverShape
                        )
                        .clip(LibraryTheme.shapes.pressCoverShape)
                        .defaultPlaceHolder(
                            data.isPlaceHolder
                                    || loadPainter.isNeedPlaceholder(),
                            LibraryTheme.shapes.pressCoverShape
                        )
                        .clickable(onClick = data.onItemClick),
                    isAvailable = data.isAvailable
                )
            }
            else -> Unit
        }
    }
}
