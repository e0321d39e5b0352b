/*
 * Renders a clickable favorites tile: a rounded card of small covers above a title row with an
 * optional item count. AngleWidget maps its AngleWidgetData through mapToAngleWidgetData and hands
 * the result to AngleBooksCoverWidget. That card picks one of three states: placeholder slots
 * while loading, real covers from the list, or the caller's empty-state content when the list is
 * empty. The caller's imageLoader is called once per cover during composition, and the card's
 * measured size goes back through onSizeChanged.
 */
package ru.telvolin.books.favorites.widgets

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites.entity.ui.AngleBooksCoverWidgetData
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.AngleBookCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.circleBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Composes the card and the title row in a column. modifier styles the outer column, while
 * inModifier reaches only the card, so a caller can size the card apart from the text.
 * uiData.isPlaceholder is read here and, after mapping, by the card, so both parts show the same
 * loading state.
 */
@Composable
internal fun AngleWidget(
    modifier: Modifier = Modifier,
    inModifier: Modifier = Modifier,
    onSizeChanged: (IntSize) -> Unit = {},
    uiData: AngleWidgetData,
    title: String,
    titleTextStyle: TextStyle = LibraryTheme.typography.h4Wide,
    imageLoader: @Composable (String) -> LoadingPainter,
    @DrawableRes noContentImage: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
    ) {
        // The 12 dp bottom padding is added after the caller's inModifier, so the card stays apart
        // from the title row however the caller sized it. The empty-state image is tinted with the
        // theme's primary icon colour on a 28 dp circle background.
        AngleBooksCoverWidget(
            modifier = inModifier
                .padding(bottom = 12.dp),
            onSizeChanged = onSizeChanged,
            uiData = uiData.mapToAngleWidgetData(),
            imageLoader = imageLoader,
            noImageContent = {
                Image(
                    painter = painterResource(noContentImage),
                    contentDescription = null,
                    modifier = Modifier
                        .circleBackground(28.dp),
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
            },
            onClick = onClick,
        )

        Row(
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives the title the width the count leaves free. A long title wraps to at
            // most two lines and ends in an ellipsis instead of pushing the count out.
            // alignByBaseline on both texts lines up their baselines even though the row aligns to
            // Top.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .weight(1f)
                    .defaultPlaceHolder(uiData.isPlaceholder),
                text = title,
                color = LibraryTheme.colors.textHeadline,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = titleTextStyle
            )

            // The count shows while loading or when it is above zero. For example, a count of 3
            // shows "3", and a count of 0 hides the text.
            if (uiData.isPlaceholder || uiData.count > 0) {
                // While loading, the text is empty, so only the rounded placeholder shape and its
                // 4 dp start padding mark where the count will go.
                val countText = if (uiData.isPlaceholder) {
                    ""
                } else {
                    uiData.count.toString()
                }
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = 4.dp)
                        .defaultPlaceHolder(uiData.isPlaceholder, shape = RoundedCornerShape(6.dp)),
                    text = countText,
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
        }
    }
}

/**
 * Draws the rounded cover card. The click is off while uiData.isPlaceholder is true, so a loading
 * tile cannot be opened. onGloballyPositioned forwards the card's pixel size each time layout
 * places it.
 */
@Composable
private fun AngleBooksCoverWidget(
    modifier: Modifier = Modifier,
    onSizeChanged: (IntSize) -> Unit = {},
    uiData: AngleBooksCoverWidgetData,
    imageLoader: @Composable (String) -> LoadingPainter,
    noImageContent: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // Every slot, placeholder or real, uses this 60 by 84 dp frame, so book and audio items take
    // equal space in AngleWidgetLayout.
    val widthBook = 60.dp
    val heightBook = 84.dp

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(LibraryTheme.colors.backgroundSecondary)
            .clickable(
                enabled = !uiData.isPlaceholder,
                onClick = onClick
            )
            .onGloballyPositioned { onSizeChanged(it.size) },
        contentAlignment = Alignment.TopStart
    ) {

        // The placeholder state wins over the list: with isPlaceholder true, the real covers are
        // ignored. Only an empty list that is not a placeholder falls through to noImageContent.
        if (uiData.isPlaceholder || uiData.list.isNotEmpty()) {
            AngleWidgetLayout(
                content = {
                    if (uiData.isPlaceholder) {
                        // Thirty fixed-size placeholder slots stand in for covers while loading.
                        // Their shape rounds only the two right-hand corners by 8 dp.
                        repeat(30) {
                            Box(
                                modifier = Modifier
                                    .size(
                                        width = widthBook,
                                        height = heightBook
                                    )
                                    .defaultPlaceHolder(
                                        true,
                                        shape = RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 8.dp,
                                            bottomEnd = 8.dp,
                                            bottomStart = 0.dp
                                        )
                                    )
                            )
                        }
                    } else {
                        // The image source is remembered and keyed on the three fields it reads,
                        // so it is worked out again only when one of them changes. A local image
                        // uses imagePath; otherwise imageUrl is used.
                        uiData.list.forEach { cover ->
                            val path = remember(cover.isLocalImage, cover.imagePath, cover.imageUrl) {
                                if (cover.isLocalImage) {
                                    cover.imagePath
                                } else {
                                    cover.imageUrl
                                }
                            }
                            // The loader's isNeedPlaceholder result decides whether the
                            // placeholder modifier is switched on over each cover's painter.
                            val bookCoverUIEntity = imageLoader(path)
                            // Book-like types get a tall 60 by 84 dp cover, and audio-like types
                            // get a square 60 dp cover. Any other content type draws nothing for
                            // that item.
                            when (cover.contentType) {
                                ContentTypeUIEntity.BOOK,
                                ContentTypeUIEntity.PRESS,
                                ContentTypeUIEntity.SUMMARY,
                                ContentTypeUIEntity.COMICS -> {
                                    val shape = remember {
                                        // The shape is remembered without keys, so it is built
                                        // once per cover slot. Above API 28 only the right corners
                                        // are rounded by 3 dp; on API 28 and lower all four
                                        // corners are.
                                        if (Build.VERSION.SDK_INT > 28) {
                                            RoundedCornerShape(
                                                topStart = 0.dp,
                                                topEnd = 3.dp,
                                                bottomEnd = 3.dp,
                                                bottomStart = 0.dp
                                            )
                                        } else {
                                            RoundedCornerShape(3.dp)
                                        }
                                    }
                                    // The same shape feeds the shadow, the clip and the
                                    // placeholder, so all three match at the corners.
                                    AngleBookCover(
                                        modifier = Modifier
                                            .size(width = widthBook, height = heightBook)
                                            .mtsShadow(
                                                elevation = 2.dp,
                                                shape = shape
                                            )
                                            .clip(shape = shape)
                                            .defaultPlaceHolder(
                                                bookCoverUIEntity.isNeedPlaceholder(),
                                                shape = shape,
                                            ),
                                        painter = bookCoverUIEntity.painter,
                                        shape = shape,
                                    )
                                }

                                ContentTypeUIEntity.AUDIO,
                                ContentTypeUIEntity.PODCAST,
                                ContentTypeUIEntity.PODCAST_EPISODE -> {
                                    // The outer box keeps the full book frame, so audio items fill
                                    // the same slot. BottomCenter puts the 60 dp square at the
                                    // bottom of the 84 dp height, leaving 24 dp empty above it.
                                    Box(
                                        modifier = Modifier
                                            .size(
                                                width = widthBook,
                                                height = heightBook
                                            ),
                                        contentAlignment = Alignment.BottomCenter,
                                    ) {
                                        AudioCover(
                                            painter = bookCoverUIEntity.painter,
                                            modifier = Modifier
                                                .size(widthBook)
                                                .clip(shape = RoundedCornerShape(8.dp))
                                                .defaultPlaceHolder(
                                                    bookCoverUIEntity.isNeedPlaceholder(),
                                                    shape = RoundedCornerShape(8.dp),
                                                )
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            )
        } else {
            // In the empty state, noImageContent is centred in the card with 10 dp padding, and
            // the card stays clickable because it is not a placeholder.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                noImageContent()
            }
        }
    }
}
