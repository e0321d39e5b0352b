/*
 * Draws the full-screen wait screen shown while reader content loads, choosing its visuals from
 * the ReaderState, the content type and the isIvanKupalaSpecial flag. LoadingScreen layers an
 * optional looping background animation under a Column that holds a top button row, a centred
 * looping logo from PlayingLogoAnimation, and a bottom block with a progress indicator and status
 * texts. Loading shows determinate progress, a close icon, download text and, when known, the file
 * size. Other non-Initial states show an indeterminate spinner, a back arrow and measuring text.
 * The private color helpers replace theme colors with fixed constants when the flag is set,
 * matching the black background used then.
 */
package ru.telvolin.books.reader.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telvolin.books.common.reader.ui.R as CommonR
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.showfall.snowfall
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.invisible
import ru.telvolin.books.ui.compose.utils.removeTapGestures
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isLandscape

/**
 * With the default type, COMICS with the DEFAULT subtype, no background animation is drawn and the
 * generic logo is used. The back or close button calls onBackPressed in every state.
 */
@Composable
fun LoadingScreen(
    type: ContentType = ContentType.COMICS(ComicsSubType.DEFAULT),
    loadingState: ReaderState,
    isShowNewYearAnimation: Boolean,
    isIvanKupalaSpecial: Boolean = false,
    onBackPressed: () -> Unit,
) {
    // Read once at composition level so that the remembered file-size formatting below can use it
    // inside its remember block.
    val context = getContext()
    // Only Loading exposes progress and fileSize; this check gates every read of them below, where
    // the smart cast applies.
    val isLoading = loadingState is ReaderState.Loading
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (isIvanKupalaSpecial) {
                    Color.Black
                } else {
                    LibraryTheme.colors.backgroundPrimary
                },
            )
            .systemBarsPadding(),
    ) {
        // The flag is checked first, so it wins over manga. There is no else branch, so other
        // content types get only the plain background.
        when {
            isIvanKupalaSpecial -> {
                BackgroundAnimationKupalaSpecial(
                    modifier = Modifier
                        .height(360.dp)
                        .align(Alignment.BottomCenter),
                )
            }

            type is ContentType.COMICS && type.comicsSubType == ComicsSubType.MANGA -> {
                BackgroundAnimation(modifier = Modifier.fillMaxSize())
            }
        }
        // Declared after the background animation, so it is drawn on top of it inside the Box. Tap
        // gestures are removed here, and snowfall is toggled only by isShowNewYearAnimation.
        Column(
            modifier = Modifier
                .testTag("PdfLoadingScreen")
                .fillMaxSize()
                .removeTapGestures()
                .snowfall(isShow = isShowNewYearAnimation, color = LibraryTheme.colors.backgroundSnowflake),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // While loading, a close icon sits at the top end. Every other state gets a back
                // arrow at the top start instead, so the button changes both side and icon when
                // loading ends.
                if (isLoading) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 20.dp)
                            .size(32.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = UiR.drawable.ic_cross),
                            contentDescription = null,
                            tint = getIconColorByKupalaDate(
                                isIvanKupalaSpecial = isIvanKupalaSpecial,
                            ),
                        )
                    }
                } else {
                    val isInitialState = loadingState is ReaderState.Initial
                    // In the Initial state the arrow goes through invisible(isInitialState), so it
                    // is still composed but wrapped by that modifier.
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .invisible(isInitialState)
                            .padding(start = 20.dp, top = 8.dp)
                            .size(32.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = UiR.drawable.arrow_back),
                            contentDescription = null,
                            tint = getIconColorByKupalaDate(isIvanKupalaSpecial = isIvanKupalaSpecial),
                        )
                    }
                }
            }
            // weight(1f) gives this Box all height left over by the header and the bottom block,
            // so the logo is centred in the remaining space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                PlayingLogoAnimation(
                    modifier = Modifier
                        .size(
                            width = 112.dp,
                            height = 120.dp,
                        ),
                    contentType = type,
                    isIvanKupalaSpecial = isIvanKupalaSpecial,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .heightIn(min = 155.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (isLoading) {
                    // Progress is divided by 100f, so it is expected on a 0 to 100 scale. For
                    // example, 45 becomes 0.45 of the ring.
                    CircularProgressIndicator(
                        progress = loadingState.progress / 100f,
                        modifier = Modifier
                            .padding(bottom = 25.dp)
                            .size(22.dp),
                        color = getIconColorByKupalaDate(isIvanKupalaSpecial = isIvanKupalaSpecial),
                    )
                } else {
                    // Outside Loading the spinner has no progress value. In Initial it is also
                    // wrapped by invisible, in the same way as the back arrow.
                    val isInitialState = loadingState is ReaderState.Initial
                    CircularProgressIndicator(
                        modifier = Modifier
                            .invisible(isInitialState)
                            .padding(bottom = 25.dp)
                            .size(22.dp),
                        color = getIconColorByKupalaDate(isIvanKupalaSpecial = isIvanKupalaSpecial),
                    )
                }
                // No status text appears in Initial. Loading shows the download description, and
                // any other state shows the measuring description.
                if (loadingState !is ReaderState.Initial) {
                    Text(
                        text = if (isLoading) {
                            stringResource(id = R.string.pdf_reader_download_screen_description)
                        } else {
                            stringResource(id = R.string.pdf_reader_measure_screen_description)
                        },
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = getFirstColorByKupalaDate(isIvanKupalaSpecial = isIvanKupalaSpecial),
                        textAlign = TextAlign.Center,
                        style = LibraryTheme.typography.p3MediumComp,
                    )
                }
                // A fileSize of 0 counts as unknown, so the size line is hidden rather than
                // showing a zero size. Keyed on loadingState, so each new state object recomputes
                // it.
                val isSizeKnown = remember(loadingState) {
                    isLoading && loadingState.fileSize != 0L
                }
                // The non-Loading branch is never displayed, because isSizeKnown is false whenever
                // isLoading is false.
                val formattedFileSize = remember(loadingState) {
                    if (isLoading) {
                        context.formatShortFileSize(loadingState.fileSize)
                    } else {
                        0L
                    }
                }
                if (isSizeKnown) {
                    Text(
                        text = stringResource(
                            id = R.string.pdf_reader_download_screen_file_size,
                            formattedFileSize,
                        ),
                        color = getSecondColorByKupalaDate(isIvanKupalaSpecial = isIvanKupalaSpecial),
                        textAlign = TextAlign.Center,
                        style = LibraryTheme.typography.p4RegularComp,
                    )
                }
            }
        }
    }
}

/**
 * Plays its animation in a loop at half speed. The animation fills 95% of the given height and is
 * pinned to the bottom centre, and FillHeight scales it to that height. With
 * clipToCompositionBounds set to false, content outside the composition bounds is not clipped.
 */
@Composable
fun BackgroundAnimationKupalaSpecial(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(CommonR.raw.ivan_kupala_woman_and_fire),
    )
    val lottieAnimatable = animateLottieCompositionAsState(
        composition = composition,
        speed = 0.5f,
        iterations = LottieConstants.IterateForever,
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        LottieAnimation(
            composition = composition,
            progress = { lottieAnimatable.progress },
            modifier = Modifier
                .fillMaxHeight(fraction = 0.95f)
                .align(Alignment.BottomCenter),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillHeight,
            clipToCompositionBounds = false,
        )
    }
}

/**
 * Loops the logo chosen by getLogoAnimByContentType at the default speed. Crop fills the caller's
 * fixed-size box, and CenterStart decides which part stays visible after cropping.
 */
@Composable
fun PlayingLogoAnimation(
    modifier: Modifier = Modifier,
    contentType: ContentType,
    isIvanKupalaSpecial: Boolean = false,
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(getLogoAnimByContentType(contentType, isIvanKupalaSpecial)),
    )
    val lottieAnimatable = animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
    LottieAnimation(
        composition = composition,
        progress = { lottieAnimatable.progress },
        modifier = modifier,
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Picks the night variant when the theme is dark. The animation loops at 0.7 speed; landscape
 * stretches it with FillBounds, while portrait crops it to fill the screen.
 */
@Composable
fun BackgroundAnimation(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            if (LibraryTheme.colors.isDark) {
                CommonR.raw.pdf_reader_manga_loading_night
            } else {
                CommonR.raw.pdf_reader_manga_loading
            },
        ),
    )
    val lottieAnimatable = animateLottieCompositionAsState(
        composition = composition,
        speed = 0.7f,
        iterations = LottieConstants.IterateForever,
    )
    LottieAnimation(
        composition = composition,
        progress = { lottieAnimatable.progress },
        modifier = modifier,
        alignment = Alignment.CenterStart,
        contentScale = if (isLandscape()) ContentScale.FillBounds else ContentScale.Crop,
    )
}

@Composable
private fun getLogoAnimByContentType(type: ContentType, isIvanKupalaSpecial: Boolean = false): Int = when {
    isIvanKupalaSpecial -> {
        CommonR.raw.ivan_kupala_logo
    }

    type is ContentType.COMICS && type.comicsSubType == ComicsSubType.MANGA -> {
        if (LibraryTheme.colors.isDark) {
            CommonR.raw.pdf_reader_manga_logo_night
        } else {
            CommonR.raw.pdf_reader_manga_logo
        }
    }

    else -> {
        if (LibraryTheme.colors.isDark) {
            CommonR.raw.reader_loading_logo_night
        } else {
            CommonR.raw.reader_loading_logo
        }
    }
}

/**
 * Color for the status text: a fixed constant under the flag, otherwise the theme's primary text
 * color.
 */
@Composable
private fun getFirstColorByKupalaDate(isIvanKupalaSpecial: Boolean): Color {
    return if (isIvanKupalaSpecial) Color(0xFFFAFAFA) else LibraryTheme.colors.textPrimary
}

/**
 * Color for the file-size line: a fixed constant under the flag, otherwise the theme's secondary
 * text color.
 */
@Composable
private fun getSecondColorByKupalaDate(isIvanKupalaSpecial: Boolean): Color {
    return if (isIvanKupalaSpecial) Color(0xFF969FA8) else LibraryTheme.colors.textSecondary
}

/**
 * Shared by the close icon, the back arrow and both spinner variants, so all of them change color
 * together.
 */
@Composable
private fun getIconColorByKupalaDate(isIvanKupalaSpecial: Boolean): Color {
    return if (isIvanKupalaSpecial) Color(0xFFFAFAFA) else LibraryTheme.colors.iconPrimary
}
