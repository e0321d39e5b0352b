/*
 * Shows a one-time streaming onboarding message inside a bottom sheet, with a looping Lottie
 * animation above a title, a description and a single button. StreamingOnboardingDialog builds the
 * sheet settings and passes them, together with the dismiss callback and the content lambda, to
 * the bottom sheet navigator from the composition. The content picks one of three layouts by
 * device class and orientation: a side-by-side row for tablets in landscape, and stacked columns
 * for tablets in portrait and for phones. The button in each layout calls the same callback that
 * the sheet gets as onDismiss.
 */
package ru.telvolin.books.bottomsheets.onboarding

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telvolin.books.bottomsheets.R
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * ARGB literal whose high byte 0x99 is the alpha, so the scrim behind the sheet is partly
 * transparent.
 */
private val scrimBottomSheetColor = Color(0x991D2023)

@Composable
fun StreamingOnboardingDialog(onDismiss: () -> Unit) {
    // Read during composition because the sheet settings depend on theme colours and orientation;
    // see getOnboardingBottomSheetData.
    val bottomSheetData = getOnboardingBottomSheetData()
    // The navigator is read from a composition local, so this must be composed under whatever
    // provides LocalBottomSheetNavigator.
    LocalBottomSheetNavigator.current.Content(
        bottomSheetData = bottomSheetData,
        onDismiss = onDismiss
    ) { StreamingOnboardingContent(onDismiss) }
}

@Composable
fun StreamingOnboardingContent(onCloseClicked: () -> Unit) {
    // Phones always get the vertical layout, even in landscape; only tablets check orientation, in
    // TabletOnBoard.
    if (isTablet()) {
        TabletOnBoard(onCloseClicked)
    } else {
        PhoneVertical(onCloseClicked)
    }
}

@Composable
fun TabletHorizontal(onCloseClicked: () -> Unit) {
    val colors = LibraryTheme.colors
    val typography = LibraryTheme.typography
    // The row takes 40% of the height it is offered; the animation gets half the width, and the
    // text panel gets what is left.
    Row(
        modifier = Modifier
            .fillMaxHeight(0.4f)
            .fillMaxWidth()
            .background(colors.backgroundPrimaryElevated),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        OnBoardAnimation(Modifier.fillMaxWidth(0.5f))

        // fillMaxSize inside the Row fills only the space the animation leaves, because Row
        // measures unweighted children one after another against the remaining width.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.backgroundPrimaryElevated)
                .padding(start = 40.dp, top = 40.dp, end = 40.dp, bottom = 28.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.ui_streaming_onboarding_title),
                    color = colors.textPrimary,
                    style = typography.c1BoldComp,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(id = R.string.ui_streaming_onboarding_description),
                    color = colors.textPrimary,
                    style = typography.c1RegularComp,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Aligning the button to BottomCenter of the Box pins it to the bottom edge of the
            // panel, whatever the length of the text column above it.
            PrimaryButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(id = R.string.ui_streaming_onboarding_button_title),
                onClick = onCloseClicked,
            )
        }
    }
}

/**
 * Orientation is checked again on every recomposition, so rotating a tablet switches between the
 * row and column layouts.
 */
@Composable
fun TabletOnBoard(onCloseClicked: () -> Unit) {
    if (isLandscape()) {
        TabletHorizontal(onCloseClicked)
    } else {
        TabletVertical(onCloseClicked)
    }
}

@Composable
fun PhoneVertical(onCloseClicked: () -> Unit) {
    val colors = LibraryTheme.colors
    val typography = LibraryTheme.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The animation takes 35% of the incoming maximum height; the text column below it takes
        // its natural height.
        OnBoardAnimation(Modifier.fillMaxWidth().fillMaxHeight(0.35f))

        // Unlike the tablet column, this text area uses backgroundPrimary, so it contrasts with
        // the elevated background behind the animation.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundPrimary)
                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.ui_streaming_onboarding_title),
                color = colors.textPrimary,
                style = typography.p3BoldComp,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(id = R.string.ui_streaming_onboarding_description),
                color = colors.textPrimary,
                style = typography.p3RegularComp,
            )

            Spacer(modifier = Modifier.height(16.dp))

            PrimaryButton(
                text = stringResource(id = R.string.ui_streaming_onboarding_button_title),
                onClick = onCloseClicked,
            )
        }
    }
}

@Composable
fun TabletVertical(onCloseClicked: () -> Unit) {
    val colors = LibraryTheme.colors
    val typography = LibraryTheme.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tablets in portrait give the animation 40% of the height, against 35% on phones, and use
        // wider 40dp side padding.
        OnBoardAnimation(Modifier.fillMaxWidth().fillMaxHeight(0.4f))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundPrimaryElevated)
                .padding(start = 40.dp, top = 24.dp, end = 40.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.ui_streaming_onboarding_title),
                color = colors.textPrimary,
                style = typography.p3BoldComp,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(id = R.string.ui_streaming_onboarding_description),
                color = colors.textPrimary,
                style = typography.p3RegularComp,
            )

            Spacer(modifier = Modifier.height(16.dp))

            PrimaryButton(
                text = stringResource(id = R.string.ui_streaming_onboarding_button_title),
                onClick = onCloseClicked,
            )
        }
    }
}

/**
 * Builds the sheet configuration once per pair of (dark mode, orientation) values and reuses it
 * across recompositions.
 */
@Composable
private fun getOnboardingBottomSheetData(): BottomSheetData {
    val isTablet = isTablet()
    val colors = LibraryTheme.colors
    val orientation = LocalConfiguration.current.orientation
    // Keying on colors.isDark rebuilds the sheet when the theme switches, so the background and
    // content colours captured below stay current; isTablet is not a key and is read only when the
    // block runs.
    return remember(colors.isDark, orientation) {
        BottomSheetData(
            hideOnBackPress = true,
            scrimColors = ScrimColors(scrimBottomSheetColor),
            sheetShape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp
            ),
            sheetElevation = 0.dp,
            sheetBackgroundColor = colors.backgroundPrimaryElevated,
            sheetContentColor = colors.textPrimary,
            // Phones in landscape open the sheet fully expanded
            skipHalfExpanded = if (isTablet) {
                // Tablets never use the half-expanded state, in either orientation.
                true
            } else {
                // Example: a phone in portrait gives false, so the sheet may rest half-expanded; a
                // phone in landscape gives true.
                orientation == Configuration.ORIENTATION_LANDSCAPE
            }

        )
    }
}

/**
 * Loops the raw-resource Lottie animation and crops it to fill the given modifier's bounds,
 * keeping the bottom edge in view.
 */
@Composable
fun OnBoardAnimation(modifier: Modifier = Modifier) {
    // The composition loads asynchronously; until it is ready, anime.value is null and nothing is
    // drawn.
    val anime = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.streaming_onboard_lottie))
    // Int.MAX_VALUE iterations makes the animation loop for as long as it stays in the
    // composition.
    val logoAnimationState = animateLottieCompositionAsState(anime.value, iterations = Int.MAX_VALUE)
    // Passing progress as a lambda defers the per-frame state read into drawing, so each frame
    // does not recompose this function.
    LottieAnimation(
        composition = anime.value,
        progress = { logoAnimationState.progress },
        modifier = modifier,
        alignment = Alignment.BottomCenter,
        contentScale = ContentScale.Crop,
        clipToCompositionBounds = true,
    )
}
