/*
 * Shows a card of partly read or listened items as a horizontal row of covers, each with a
 * progress bar and percentage or a fragment badge, or an empty-state icon when the list is empty.
 * ReadAndListenWidget builds the header and the row, gets each cover painter from loadImage and
 * hands it to ReadAndListenItem. ReadAndListenItem picks a cover composable by content type and
 * stacks a fixed-height footer under it, using ProgressIndicator for the bar. Placeholder state
 * comes from uiData.isPlaceholder() and is passed down to every child, where it turns off clicks
 * and switches on defaultPlaceHolder overlays.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.ReadAndListenWidgetData
import ru.telvolin.books.ui.compose.entity.ReadBookWidgetData
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.circleBackground
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

@Composable
fun ReadAndListenWidget(
    modifier: Modifier = Modifier,
    uiData: ReadAndListenWidgetData,
    loadImage: @Composable (String) -> LoadingPainter,
    onClickAll: () -> Unit
) {
    // The whole card is clickable only when it is not a placeholder and has no items, so an empty
    // widget still opens the full list. With items present, taps go to each cover and to the
    // header's onAllClick instead.
    BaseWidgetContainer(
        modifier = modifier,
        inModifier = Modifier.clickable(
            enabled = !uiData.isPlaceholder() && uiData.list.isEmpty()
        ) {
            onClickAll()
        }
    ) {
        Column(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The "more" control shows only when count exceeds 3, so 4 shows it and 3 hides it.
            // count is read separately from list, so the header total need not match the number of
            // covers drawn.
            HeaderResult(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = stringResource(id = R.string.ui_read_and_listen_title),
                isMoreVisible = uiData.count > 3,
                count = uiData.count,
                isPlaceholder = uiData.isPlaceholder(),
                onAllClick = onClickAll
            )
            if (uiData.list.isNotEmpty()) {
                // Bottom alignment lines up the footers of covers with different heights.
                LazyRow(
                    modifier = Modifier.padding(top = 20.dp),
                    contentPadding = PaddingValues(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The painter is null in placeholder mode or when the item has no imageUrl,
                    // and both cases fall back to fakeLoadingPainter. loadImage is composable and
                    // is called inside the item scope, so it runs only for items the LazyRow
                    // actually composes.
                    items(uiData.list) { item ->
                        val painter = if (uiData.isPlaceholder()) {
                            null
                        } else {
                            item.imageUrl?.let { loadImage(it) }
                        }
                        ReadAndListenItem(
                            modifier = Modifier,
                            uiData = item,
                            isPlaceholder = uiData.isPlaceholder(),
                            loadingPainter = painter ?: fakeLoadingPainter
                        )
                    }
                }
            } else {
                // The equal 20dp spacers above and below keep the empty icon centred vertically
                // inside the card.
                Spacer(modifier = Modifier.height(20.dp))
                Image(
                    modifier = Modifier.circleBackground(28.dp).align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.favorite_ic_read_and_listen_empty_widget),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Draws a capsule-shaped track with a filled part whose width is the given fraction of the full
 * width. progress is meant to be in 0..1; for example, 0.25 on a 68dp-wide bar fills 17dp.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    isPlaceHolder: Boolean,
    height: Dp = 6.dp,
    progress: Float
) {
    val progressColor = LibraryTheme.colors.normalApple
    // CornerRadius takes pixels, so the Dp height is converted with the current density. Using the
    // full height as the radius rounds the fill's ends.
    val heightInPx = LocalDensity.current.run { height.toPx() }
    // The remember keys ensure the draw lambda is rebuilt only when the color, progress or pixel
    // height changes, not on every recomposition.
    val onDraw: DrawScope.() -> Unit = remember(progressColor, progress, heightInPx) {
        {
            drawRoundRect(
                progressColor,
                size = size.copy(
                    width = size.width * progress
                ),
                cornerRadius = CornerRadius(
                    x = heightInPx,
                    y = heightInPx
                )
            )
        }
    }
    // clip comes before background and drawBehind, so both the track and the fill are cut to the
    // CircleShape capsule. The placeholder is applied last so it covers both.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(height)
                .clip(CircleShape)
                .background(LibraryTheme.colors.backgroundStroke)
                .drawBehind(onDraw)
                .defaultPlaceHolder(visible = isPlaceHolder)
    )
}

/**
 * Draws one cover and its 32dp footer; the column width is the 68dp cover width.
 */
@Composable
private fun ReadAndListenItem(
    modifier: Modifier = Modifier,
    uiData: ReadBookWidgetData,
    isPlaceholder: Boolean,
    loadingPainter: LoadingPainter
) {
    // Built once and reused in every cover branch so that all content types share the same click
    // target and disabled state.
    val clickModifier =
        Modifier.clickable(
            enabled = !isPlaceholder,
            onClick = uiData.onItemClick
        )
    val width = 68.dp
    val height = 100.dp
    Column(modifier = modifier.wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Content types not listed below draw no cover, but the footer is still drawn.
        when (uiData.contentType) {
            // Book-like types get a 68x100dp portrait cover. Its placeholder also shows while
            // loadingPainter reports it still needs one, not only in widget placeholder mode.
            ContentTypeUIEntity.BOOK, ContentTypeUIEntity.SUMMARY, ContentTypeUIEntity.COMICS ->
                BookCover(
                    painter = loadingPainter.painter,
                    modifier =
                        Modifier
                            .size(width, height)
                            .mtsShadow(
                                elevation = 2.dp,
                                shape = LibraryTheme.shapes.bookCoverShape
                            )
                            .clip(LibraryTheme.shapes.bookCoverShape)
                            .then(clickModifier)
                            .defaultPlaceHolder(
                                visible = isPlaceholder || loadingPainter.isNeedPlaceholder(),
                                shape = LibraryTheme.shapes.bookCoverShape
                            ),
                    isAvailable = uiData.isAvailable
                )
            // Audio covers are square at 68x68dp. The 32dp spacer brings the item up to 68 + 32 =
            // 100dp, matching the book and press covers.
            ContentTypeUIEntity.AUDIO, ContentTypeUIEntity.PODCAST, ContentTypeUIEntity.PODCAST_EPISODE -> {
                Spacer(modifier = Modifier.height(32.dp))
                AudioCover(
                    painter = loadingPainter.painter,
                    modifier =
                        Modifier
                            .size(width)
                            .mtsShadow(
                                elevation = 2.dp,
                                shape = LibraryTheme.shapes.audioCoverShape
                            )
                            .clip(LibraryTheme.shapes.audioCoverShape)
                            .then(clickModifier)
                            .defaultPlaceHolder(
                                visible = isPlaceholder || loadingPainter.isNeedPlaceholder(),
                                shape = LibraryTheme.shapes.audioCoverShape
                            ),
                    isAvailable = uiData.isAvailable
                )
            }
            // Press uses the same 68x100dp size as books but its own shape for the shadow, the
            // clip and the placeholder.
            ContentTypeUIEntity.PRESS ->
                PressCover(
                    painter = loadingPainter.painter,
                    modifier =
                        Modifier
                            .size(width, height)
                            .mtsShadow(
                                elevation = 2.dp,
                                shape = LibraryTheme.shapes.pressCoverShape
                            )
                            .clip(LibraryTheme.shapes.pressCoverShape)
                            .then(clickModifier)
                            .defaultPlaceHolder(
                                visible = isPlaceholder || loadingPainter.isNeedPlaceholder(),
                                shape = LibraryTheme.shapes.pressCoverShape
                            ),
                    isAvailable = uiData.isAvailable
                )
            else -> Unit
        }
        // A fixed 68x32dp box with bottom arrangement keeps every item the same total height
        // whether it shows the badge or the progress row.
        Column(
            modifier = Modifier.size(68.dp, 32.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // Fragments show a badge instead of progress, so neither the bar nor the menu button
            // appears for them.
            if (uiData.isFragment) {
                // The 24dp badge height with 3dp and 4dp vertical padding leaves a single line of
                // text, and any overflow is ellipsized.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .clipBackground(
                            LibraryTheme.colors.lightBlackberry,
                            RoundedCornerShape(6.dp)
                        )
                        .padding(start = 2.dp, top = 3.dp, end = 2.dp, bottom = 4.dp),
                    text = stringResource(R.string.fragment),
                    overflow = TextOverflow.Ellipsis,
                    color = LibraryTheme.colors.greyscale0,
                    maxLines = 1,
                    style = LibraryTheme.typography.c1MediumComp,
                    textAlign = TextAlign.Center
                )
            } else {
                // The 8dp top padding, 6dp bar and 4dp bottom padding take 18dp, leaving 14dp of
                // the 32dp footer for the row below. That matches the 14dp placeholder height of
                // the percentage text.
                ProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 4.dp),
                    isPlaceHolder = isPlaceholder,
                    progress = uiData.readProgress
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fraction is turned into a whole percent; for example, 0.456 times 100 is
                    // 45.6, which rounds to 46.
                    Text(
                        modifier = Modifier.defaultPlaceHolder(isPlaceholder, height = 14.dp),
                        text = stringResource(
                            id = R.string.ui_read_and_listen_read_progress,
                            (uiData.readProgress * 100).roundToInt()
                        ),
                        style = LibraryTheme.typography.c1RegularComp,
                        color = LibraryTheme.colors.textSecondary
                    )
                    // clip comes before clickable, so the touch ripple stays inside the 16dp
                    // circle. Clicks are disabled in placeholder mode, as they are on the covers.
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .defaultPlaceHolder(isPlaceholder)
                            .clickable(
                                enabled = !isPlaceholder,
                                onClick = uiData.onMenuClick
                            ),
                        painter = painterResource(id = R.drawable.ic_content_menu),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
