/*
 * Builds the player's book info screen: a square cover with a progress strip drawn over its bottom
 * edge, an optional casting badge, then an access button or a remaining-time line, and below that
 * a title and description whose edges fade out. The outer column stacks two blocks. The top block
 * takes the leftover height and shrinks through an animated scale. Each element inside it divides
 * by that scale so the strip and the button or text keep their on-screen size. fragmentBtnState
 * decides the spacing animation, the button text and the click action.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.annotation.OptIn
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import ru.telvolin.books.core.utils.toHourMinuteFormat
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.FragmentBtnUiState
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.ext.pendulumMarquee
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.ext.withTransparentContentBrush
import ru.telvolin.books.ui.R as UiR

/**
 * Takes the loading painter as a composable factory that is called with imageUrl on every
 * composition. totalProgress is used as a fraction of the cover width, and secondsForEnd of zero
 * or less shows the dash string instead of a time.
 */
@OptIn(UnstableApi::class)
@Composable
@Suppress("FUNCTION_BOOLEAN_PREFIX")
fun BookInfoContent(
    modifier: Modifier = Modifier, loadingPainter: @Composable (String) -> LoadingPainter,
    imageUrl: String, liveImageUrl: String, isPlaceholder: Boolean, isScaled: Boolean, title: String, description: String,
    totalProgress: Float, secondsForEnd: Long, fragmentBtnState: FragmentBtnUiState, castingDeviceName: String,
    isCastingPlaying: Boolean,
) {
    // SpaceEvenly splits any spare height around the top block and the text block, which has no
    // weight.
    Column(
        modifier = modifier.padding(vertical = 2.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The scale animates between 1 and 0.8 with a default tween. Every scale-compensating
        // expression below reads this animated value, so they stay in step frame by frame.
        val scale by animateFloatAsState(
            targetValue = if (isScaled) 0.8f else 1f,
            animationSpec = tween()
        )
        val color = LibraryTheme.colors
        val typography = LibraryTheme.typography
        // These semi-transparent theme colours are the progress track, the progress fill and the
        // secondary text colour.
        val greyscale0Alpha = remember { color.greyscale0.copy(alpha = 0.5f) }
        val greyscale700Alpha = remember { color.greyscale700.copy(alpha = 0.6f) }
        val density = LocalDensity.current
        // The strip thickness is converted to pixels for drawing. At density 2.5 it is 5px.
        val progressBarWidthPx = with(density) { 2.dp.toPx() }
        val dashInfo = stringResource(UiR.string.dash_info)
        // The string is read outside remember because the calculation block of remember cannot
        // make composable calls. The value is recomputed only when secondsForEnd changes.
        val timeForBookEnd = remember(secondsForEnd) {
            if (secondsForEnd > 0) secondsForEnd.toHourMinuteFormat() else dashInfo
        }
        // The returned object provides both the painter for the image or video loading frame and
        // the isNeedPlaceholder check used below.
        val painter = loadingPainter.invoke(imageUrl)
        val isBtnVisible = remember(fragmentBtnState) { fragmentBtnState.isVisible }
        // When the button is shown, the negative spacing pulls it up 22dp so it overlaps the
        // cover's lower edge. Otherwise a 7dp gap separates the cover from the time text, and the
        // change between the two animates.
        val spacing by animateDpAsState(if (isBtnVisible) (-22).dp else 7.dp)

        // Измеренная высота верхнего блока; после первого измерения блок получает её как фиксированную
        var height by remember { mutableStateOf(0.dp) }

        // weight(1f, false) lets the block use the remaining height without forcing it to fill
        // that height. scale comes last and is a draw-time transform, so onSizeChanged still
        // reports the unscaled height and shrinking does not reflow the screen.
        val topBlockModifier = Modifier
            .fillMaxWidth(if (isTablet()) 0.7f else 1f)
            .weight(1f, false)
            .thenIf(height != 0.dp) { Modifier.height(height) }
            .onSizeChanged { height = with(density) { it.height.toDp() } }
            .thenIf(!isTablet()) { Modifier.padding(horizontal = 20.dp) }
            .scale(scale)

        Column(
            modifier = topBlockModifier,
            verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The cover counts as a placeholder if the caller says so or if the painter reports it
            // still needs one. In that case the progress strip is not drawn.
            val isCoverPlaceholder = isPlaceholder || painter.isNeedPlaceholder()
            val shape = RoundedCornerShape(byDevice(8.dp, 24.dp))
            Box(
                modifier = Modifier.weight(1f, false),
                contentAlignment = Alignment.TopStart
            ) {
                // The same square modifier goes to both the video and the static image, so each
                // gets the shadow, clip, placeholder and progress strip.
                val imageModifier = Modifier
                    .aspectRatio(1f)
                    .width(IntrinsicSize.Max)
                    .shadow(10.dp, shape = shape)
                    .clip(shape)
                    .defaultPlaceHolder(visible = isCoverPlaceholder)
                    .thenIf(!isCoverPlaceholder) {
                        // The lines are drawn inside the scaled layer, so dividing by scale keeps
                        // them 2dp on screen. With scale 0.8 and 5px, the stroke is 6.25px and
                        // renders as 5px. Its centre sits half a stroke (3.125px) above the
                        // bottom, so the stroke's lower edge lines up with the cover edge.
                        Modifier.drawWithContent {
                            drawContent()
                            // The full-width track is drawn first so the fill paints over it.
                            drawLine(
                                color = greyscale700Alpha,
                                start = Offset(
                                    x = 0f,
                                    y = size.height - progressBarWidthPx / (scale * 2),
                                ),
                                end = Offset(
                                    x = size.width,
                                    y = size.height - progressBarWidthPx / (scale * 2),
                                ),
                                strokeWidth = progressBarWidthPx / scale
                            )
                            // The fill ends at size.width * totalProgress. For a 400px cover at
                            // 0.25, it ends at 100px. The round cap extends the visible end by
                            // half a stroke.
                            drawLine(
                                color = greyscale0Alpha,
                                start = Offset(
                                    x = 0f,
                                    y = size.height - progressBarWidthPx / (2 * scale),
                                ),
                                end = Offset(
                                    x = size.width * totalProgress,
                                    y = size.height - progressBarWidthPx / (2 * scale),
                                ),
                                strokeWidth = progressBarWidthPx / scale,
                                cap = StrokeCap.Round
                            )
                        }
                    }
                // A non-empty live URL selects the video cover, which shows the loaded painter
                // while it loads. Otherwise the static image is cropped to fill the square.
                if (liveImageUrl.isNotEmpty()) {
                    VideoCover(
                        modifier = imageModifier,
                        liveImageUrl = liveImageUrl,
                        loading = painter.painter,
                        contentType = ContentTypeUIEntity.AUDIO
                    )
                } else {
                    Image(
                        painter = painter.painter,
                        modifier = imageModifier,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
                // While casting is playing, a dimmed badge with the device icon and name is drawn
                // centred along the cover's top edge. Because it sits inside the scaled block, it
                // shrinks with the cover.
                if (isCastingPlaying) {
                    Box(
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .clipBackground(color.greyscale900.copy(alpha = 0.8f), RoundedCornerShape(6.dp))
                            .align(Alignment.TopCenter),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.padding(6.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                painter = painterResource(id = R.drawable.ic_chromecast_device),
                                contentDescription = null,
                                tint = color.accentPositive
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                text = castingDeviceName,
                                color = color.accentPositive,
                                style = typography.p4MediumComp
                            )
                        }
                    }
                }
            }
            // This maps the button state to a string id and a click handler. It is keyed on the
            // same state as isBtnVisible, so both change together. For Hidden it yields id 0 and
            // an empty action.
            val (textId, clickAction) = remember(fragmentBtnState) {
                when (fragmentBtnState) {
                    is FragmentBtnUiState.Hidden -> 0 to {}
                    is FragmentBtnUiState.NotFull -> UiR.string.get_full_access to fragmentBtnState.onClick
                    is FragmentBtnUiState.NotLogin -> UiR.string.enter_btn_text to fragmentBtnState.onClick
                }
            }
            // scale(1f / scale) cancels the parent block's shrink. At 0.8 the button is enlarged
            // by 1.25, so it stays at full size while the cover shrinks.
            if (isBtnVisible) {
                MtsButton(
                    modifier = Modifier
                        .width(231.dp)
                        .scale(1f / scale),
                    text = stringResource(textId),
                    color = color.greyscale900,
                    textColor = color.greyscale0,
                    onClick = clickAction,
                    isLoading = false
                )
            } else {
                // This line shows the remaining time, formatted by the time_for_book_end string.
                // While isPlaceholder is set, a 140 by 12dp pill replaces it. It uses the same
                // inverse scale as the button.
                Text(
                    modifier = Modifier
                        .defaultPlaceHolder(
                            visible = isPlaceholder,
                            shape = CircleShape,
                            width = 140.dp,
                            height = 12.dp,
                        )
                        .scale(1f / scale),
                    text = stringResource(id = R.string.time_for_book_end, timeForBookEnd),
                    color = greyscale0Alpha,
                    style = typography.c1MediumComp,
                )
            }
        }
        // This block is neither scaled nor weighted. The gradient brush fades the content edges:
        // transparent at 0, fully opaque from 10% to 90% of the width, and transparent again at
        // 100%. Text that overflows fades into the sides rather than being cut off.
        Column(
            modifier = Modifier
                .fillMaxWidth(if (isTablet()) 0.7f else 1f)
                .padding(vertical = 10.dp)
                .thenIf(!isTablet()) { Modifier.padding(horizontal = 20.dp) }
                .withTransparentContentBrush(
                    Brush.horizontalGradient(
                        0f to Color.Transparent, 0.1f to Color.Black,
                        0.9f to Color.Black, 1f to Color.Transparent,
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is kept to one line and animated by pendulumMarquee with a 1200 ms initial
            // delay and a velocity of 50.dp. While loading, it is replaced by a 200 by 20dp pill.
            Text(
                modifier = Modifier
                    .defaultPlaceHolder(
                        visible = isPlaceholder,
                        shape = CircleShape,
                        width = 200.dp,
                        height = 20.dp,
                    )
                    .pendulumMarquee(
                        initialDelayMillis = 1200,
                        velocity = 50.dp,
                    ),
                text = title,
                color = color.greyscale0,
                style = typography.h4Wide,
                maxLines = 1,
            )
            // The description follows the title's setup with a smaller 120 by 16dp pill and the
            // dimmed colour, so it reads as secondary to the title.
            Text(
                modifier = Modifier
                    .defaultPlaceHolder(
                        visible = isPlaceholder,
                        shape = CircleShape,
                        width = 120.dp,
                        height = 16.dp,
                    )
                    .pendulumMarquee(
                        initialDelayMillis = 1200,
                        velocity = 50.dp,
                    ),
                text = description,
                color = greyscale0Alpha,
                style = typography.p3MediumComp,
                maxLines = 1,
            )
        }
    }
}
