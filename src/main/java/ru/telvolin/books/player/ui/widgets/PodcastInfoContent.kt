/*
 * Renders a podcast's player screen in two stacked parts: a cover area on top and a block of text
 * below it. The outer column spaces these two parts evenly. The cover column scales down when
 * isScaled is set, and it records its own measured height in local state and then locks itself to
 * that height. The access button is shown only when fragmentBtnState is visible, and its spacing
 * from the cover animates with that. The only local state is that measured height and the animated
 * scale and spacing, so every other change comes in through the parameters.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.annotation.OptIn
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi

import ru.telvolin.books.player.entity.FragmentBtnUiState
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.ext.pendulumMarquee
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.ext.withTransparentContentBrush

/**
 * The opt-in covers the UnstableApi marker, and only for calls inside this function.
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
fun PodcastInfoContent(
    modifier: Modifier = Modifier,
    loadingPainter: @Composable ((String) -> LoadingPainter),
    imageUrl: String,
    liveImageUrl: String,
    isPlaceholder: Boolean,
    isScaled: Boolean,
    title: String,
    description: String,
    fragmentBtnState: FragmentBtnUiState,
    podcastInfo: String,
    castingDeviceName: String,
    isCastingPlaying: Boolean,
    onPodcastClicked: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 0.dp, vertical = 2.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uses the default tween, going to 0.8 or 1. The button further down is scaled by 1/scale,
        // so at 0.8 it gets 1.25 and still ends up at full size.
        val scale by animateFloatAsState(if (isScaled) .8f else 1f, tween())
        val colors = LibraryTheme.colors
        val textStyles = LibraryTheme.typography
        // Remembered against greyscale0, so the copy at half alpha is rebuilt only when the theme
        // colour changes; the info text and the description share it.
        val secondary = remember(colors.greyscale0) { colors.greyscale0.copy(alpha = .5f) }
        // The composable factory runs again on every composition with imageUrl, and one result
        // feeds both cover branches, for its painter and for its isNeedPlaceholder check.
        val loadingPainter = loadingPainter(imageUrl)

        val isBtnNeedToShow = remember(fragmentBtnState) { fragmentBtnState.isVisible }

        // Used as the spacing of the cover column. The negative 22 dp while the button shows pulls
        // the button up over the cover's lower edge, and 7 dp leaves a normal gap otherwise.
        val marginWithBtn by animateDpAsState(if (isBtnNeedToShow) (-22).dp else 7.dp)

        // Measured height of the cover column, applied back once known
        var height by remember { mutableStateOf(0.dp) }
        // Used to turn the measured pixel height into dp, for example 600 px at density 2 gives
        // 300.dp.
        val density = LocalDensity.current

        // weight(1f, false) lets this column take leftover space without being forced to fill it.
        // On the first pass height is 0.dp, so no fixed height is set, and after the first measure
        // it is pinned. The size callback is remembered against density, so the same lambda is
        // kept across recompositions. Tablets use 70% of the width with no side padding, while
        // other devices use full width with 20 dp padding.
        Column(modifier = Modifier
            .fillMaxWidth(if (isTablet()) .7f else 1f)
            .weight(1f, false)
            .thenIf(height != 0.dp) { Modifier.height(height) }
            .onSizeChanged(remember(density) {
                { size: IntSize -> height = with(density) { size.height.toDp() } }
            })
            .thenIf(!isTablet()) { Modifier.padding(horizontal = 20.dp) }
            .scale(scale),
            verticalArrangement = Arrangement.spacedBy(marginWithBtn, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The placeholder shows when the caller asks for it or when the painter says the image
            // is not ready yet.
            val isCoverPlaceholder = isPlaceholder || loadingPainter.isNeedPlaceholder()
            // byDevice picks the corner radius between 8 dp and 24 dp, and the cover's shadow and
            // clip both use it.
            val shapeCover = RoundedCornerShape(byDevice(8.dp, 24.dp))
            // The non-filling weight lets the cover shrink so the button below still fits inside
            // the column.
            Box(
                modifier = Modifier.weight(1f, false), contentAlignment = Alignment.TopStart
            ) {
                // A non-empty liveImageUrl picks the video cover, which still gets the static
                // painter as its loading image; otherwise a cropped Image is drawn. Both are
                // square, and the shadow comes before the clip so it is drawn outside the rounded
                // shape.
                if (liveImageUrl.isNotEmpty()) {
                    VideoCover(
                        liveImageUrl = liveImageUrl,
                        loading = loadingPainter.painter,
                        contentType = ContentTypeUIEntity.PODCAST,
                        modifier = Modifier.aspectRatio(1f)
                            .width(IntrinsicSize.Max)
                            .shadow(10.dp, shapeCover)
                            .clip(shapeCover)
                            .defaultPlaceHolder(isCoverPlaceholder)
                    )
                } else {
                    Image(
                        painter = loadingPainter.painter,
                        contentDescription = null,
                        modifier = Modifier.aspectRatio(1f)
                            .width(IntrinsicSize.Max)
                            .shadow(10.dp, shapeCover)
                            .clip(shapeCover)
                            .defaultPlaceHolder(isCoverPlaceholder),
                        contentScale = ContentScale.Crop
                    )
                }

                // The casting badge sits at the top centre of the cover, on a greyscale900
                // background at 80% alpha, and appears only while isCastingPlaying is true.
                if (isCastingPlaying) {
                    Box(
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .clipBackground(
                                color = colors.greyscale900.copy(alpha = .8f),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .align(Alignment.TopCenter),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The icon and the device name share accentPositive and are each centred
                        // on the row's vertical axis.
                        Row(modifier = Modifier.padding(6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Icon(
                                painter = painterResource(id = ru.telvolin.books.player.R.drawable.ic_chromecast_device),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                tint = colors.accentPositive
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = castingDeviceName,
                                style = textStyles.p4MediumComp,
                                color = colors.accentPositive,
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                        }
                    }
                }
            }

            // Maps the state to a string resource and a click handler, remembered per state.
            // Hidden gives resource 0 and an empty action, and below, stringResource is called
            // only when isBtnNeedToShow is true.
            val btnTextAndClickProvider = remember(fragmentBtnState) {
                when (fragmentBtnState) {
                    is FragmentBtnUiState.Hidden -> 0 to { }
                    is FragmentBtnUiState.NotFull -> R.string.get_full_access to fragmentBtnState.onClick
                    is FragmentBtnUiState.NotLogin -> R.string.enter_btn_text to fragmentBtnState.onClick
                }
            }

            if (isBtnNeedToShow) {
                // The fixed 231 dp width, together with the inverse scale, keeps the button the
                // same size while the cover shrinks.
                MtsButton(
                    modifier = Modifier.width(231.dp)
                        .scale(1f / scale),
                    text = stringResource(btnTextAndClickProvider.first),
                    textColor = colors.greyscale900,
                    color = colors.greyscale0,
                    onClick = btnTextAndClickProvider.second,
                    isLoading = false,
                )
            }
        }

        // Opaque between 10% and 90% of the width, so on a 300 dp block the outer 30 dp on each
        // side ramp down to transparent.
        val edgeScaleBrush = Brush.horizontalGradient(
            colorStops = arrayOf(
                0f to Color.Transparent,
                .1f to Color.Black,
                .9f to Color.Black,
                1f to Color.Transparent,
            )
        )
        // Fades the text block out towards its horizontal edges
        Column(modifier = Modifier
            .fillMaxWidth(if (isTablet()) .7f else 1f)
            .padding(vertical = 10.dp)
            .thenIf(!isTablet()) { Modifier.padding(horizontal = 20.dp) }
            .withTransparentContentBrush(edgeScaleBrush),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // While isPlaceholder is true, each text is drawn as a pill-shaped placeholder of
            // fixed size, 140 by 12 dp here.
            Text(
                text = podcastInfo,
                modifier = Modifier.defaultPlaceHolder(isPlaceholder, shape = CircleShape, width = 140.dp, height = 12.dp),
                color = secondary,
                style = textStyles.c1RegularComp
            )

            // Kept to a single line. Text that is too long swings back and forth after a 1200 ms
            // delay at velocity 50.dp, and the top padding comes after the marquee modifier.
            Text(
                text = title,
                modifier = Modifier.defaultPlaceHolder(isPlaceholder, shape = CircleShape, width = 200.dp, height = 20.dp)
                    .pendulumMarquee(initialDelayMillis = 1200, velocity = 50.dp).padding(top = 4.dp),
                color = colors.greyscale0,
                maxLines = 1,
                style = textStyles.h4Wide,
            )
            // The whole row, description and arrow together, is the tap target for
            // onPodcastClicked, with a minimum height of 24 dp.
            Row(modifier = Modifier
                .heightIn(min = 24.dp)
                .padding(top = 4.dp, bottom = 4.dp)
                .clickable(onClick = onPodcastClicked),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Same marquee settings as the title, and a 120 by 16 dp placeholder.
                Text(text = description, modifier = Modifier
                    .defaultPlaceHolder(isPlaceholder, shape = CircleShape, width = 120.dp, height = 16.dp)
                    .pendulumMarquee(initialDelayMillis = 1200, velocity = 50.dp),
                    color = secondary,
                    maxLines = 1,
                    style = textStyles.p3MediumComp,
                )
                // The arrow has an empty content description and a fixed size of 16 dp.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_next_grey),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
