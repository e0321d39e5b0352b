/*
 * Renders a panel with a looping Lottie animation, a title, a description and a primary button
 * whose click calls the caller's onCloseClicked. The entry function picks the tablet or phone
 * branch, and each branch then picks landscape or portrait, so one of four layouts is composed.
 * The layouts use the same strings, text styles and button, and differ in whether the animation
 * sits above or beside the text, in size fractions, padding and background. OnBoardAnimation is
 * used by all four and picks its asset from the theme's dark flag.
 */
package ru.telvolin.books.reader.ui.widgets.bottomsheet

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telvolin.books.reader.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * Device class is checked before orientation, so a landscape tablet gets TabletHorizontal, never
 * PhoneHorizontal. Both checks run when this composes, so a rotation that recomposes the caller
 * switches layout.
 */
@Composable
fun OnBoardBottomSheetContent(
    onCloseClicked: () -> Unit,
) = if (isTablet()) TabletOnBoard(onCloseClicked) else PhoneOnBoard(onCloseClicked)

@Composable
fun PhoneOnBoard(onCloseClicked: () -> Unit) =
    if (isLandscape()) PhoneHorizontal(onCloseClicked) else PhoneVertical(onCloseClicked)

@Composable
fun TabletOnBoard(onCloseClicked: () -> Unit) =
    if (isLandscape()) TabletHorizontal(onCloseClicked) else TabletVertical(onCloseClicked)

@Composable
fun PhoneVertical(onCloseClicked: () -> Unit) {
    // Portrait phone layout: the animation is stacked above the text block, and the column wraps
    // its content height.
    Column(
        Modifier
            .fillMaxWidth()
            .background(LibraryTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxHeight(0.5f) takes half of the incoming maximum height (400dp of 800dp). If the
        // parent passes an unbounded height, the fraction has no effect and the animation keeps
        // its own size.
        OnBoardAnimation(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
        )
        // The text block sets its own background, so its colour stays fixed even if the outer
        // column's colour changes.
        Column(
            Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.pdf_reader_onboard_title),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3BoldComp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.pdf_reader_onboard_description),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp
            )
            Spacer(Modifier.height(16.dp))
            PrimaryButton(
                text = stringResource(id = R.string.pdf_reader_onboard_read_button),
                onClick = onCloseClicked
            )
        }
    }
}

@Composable
fun PhoneHorizontal(onCloseClicked: () -> Unit) {
    // Landscape phone layout puts the animation and the text side by side, capped at 80% of the
    // available height.
    Row(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .background(LibraryTheme.colors.backgroundPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // In a Row the first child gets half of the full width, and the Box then fills what
        // remains. At 800dp that is 400dp each, leaving 320dp for text after the 40dp side
        // padding.
        OnBoardAnimation(Modifier.fillMaxWidth(0.5f))
        // Box lets the text and the button be aligned separately inside the same padded area.
        Box(
            Modifier
                .fillMaxSize()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 40.dp, top = 40.dp, end = 40.dp, bottom = 28.dp),
            Alignment.TopStart
        ) {
            // The text column is pinned to the top centre of the padded box.
            Column(
                Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.pdf_reader_onboard_title),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3BoldComp
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.pdf_reader_onboard_description),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }
            Spacer(Modifier.height(14.dp))
            // BottomCenter pins the button to the bottom edge above the 28dp padding, whatever the
            // text height. Long text can therefore run under the button.
            PrimaryButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(id = R.string.pdf_reader_onboard_read_button),
                onClick = onCloseClicked
            )
        }
    }
}

@Composable
fun TabletHorizontal(onCloseClicked: () -> Unit) {
    // Tablet landscape uses the same side-by-side structure as the phone version, but with half
    // the available height and 24dp top padding instead of 40dp.
    Row(
        Modifier
            .fillMaxHeight(0.5f)
            .fillMaxWidth()
            .background(LibraryTheme.colors.backgroundPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OnBoardAnimation(Modifier.fillMaxWidth(0.5f))
        Box(
            Modifier
                .fillMaxSize()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 40.dp, top = 24.dp, end = 40.dp, bottom = 28.dp),
            Alignment.TopStart
        ) {
            Column(
                Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.pdf_reader_onboard_title),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3BoldComp
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.pdf_reader_onboard_description),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }
            Spacer(Modifier.height(16.dp))
            PrimaryButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(id = R.string.pdf_reader_onboard_read_button),
                onClick = onCloseClicked
            )
        }
    }
}

@Composable
fun TabletVertical(onCloseClicked: () -> Unit) {
    // The outer column uses the accent colour, which shows only around the animation, because the
    // text block below paints backgroundPrimary over its own area.
    Column(
        Modifier
            .fillMaxWidth()
            .background(LibraryTheme.colors.accentActive),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The animation takes 40% of the incoming maximum height here, compared with 50% on a
        // portrait phone.
        OnBoardAnimation(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f)
        )
        // Wider 40dp side padding and a 12dp bottom padding set the tablet text block apart from
        // the phone one.
        Column(
            Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 40.dp, top = 24.dp, end = 40.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.pdf_reader_onboard_title),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3BoldComp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.pdf_reader_onboard_description),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp
            )
            Spacer(Modifier.height(16.dp))
            PrimaryButton(
                text = stringResource(id = R.string.pdf_reader_onboard_read_button),
                onClick = onCloseClicked
            )
        }
    }
}

@Composable
fun OnBoardAnimation(modifier: Modifier = Modifier) {
    // The raw resource is chosen from the theme's dark flag. Because the spec changes with it, a
    // theme switch loads the other composition. The composition is null until loading finishes,
    // and the animation draws nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (LibraryTheme.colors.isDark) R.raw.manga_onboard_lottie_dark else R.raw.manga_onboard_lottie_light
        )
    )
    // IterateForever restarts progress from 0 to 1 for as long as this stays composed.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // Passing progress as a lambda means its value is read when the animation draws it, not in
    // this function's body. Crop fills the given bounds and clips the overflow. BottomCenter keeps
    // the bottom of the artwork in view, so cropping removes the top and sides first.
    LottieAnimation(
        composition,
        progress = { progress },
        modifier = modifier,
        alignment = Alignment.BottomCenter,
        contentScale = ContentScale.Crop,
        clipToCompositionBounds = true
    )
}
