/*
 * Renders the onboarding panel of the EPUB reader's bottom sheet: an illustration next to or above
 * a title, a description and a read button that invokes the caller's close callback.
 * OnBoardBottomSheetContent first picks tablet or phone, and each of those branches then picks
 * landscape or portrait, so exactly one of four layouts is composed. All four layouts share the
 * same strings, text styles and ImageOnBoard. They differ only in split direction, image size
 * fraction, padding and spacing. No state is kept here; the callback passed to the button is the
 * only output.
 */
package ru.telvolin.books.epub.ui.screens.onboard

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * Entry point of the panel. The device class is decided here and orientation is decided one level
 * down, so each of the four layouts is reachable through exactly one pair of answers.
 */
@Composable
internal fun OnBoardBottomSheetContent(
    onCloseClicked: () -> Unit,
) {
    if (isTablet()) {
        TabletOnBoard(onCloseClicked)
    } else {
        PhoneOnBoard(onCloseClicked)
    }
}

/**
 * The phone branch: landscape places the image and the text side by side, and portrait stacks
 * them.
 */
@Composable
fun PhoneOnBoard(
    onCloseClicked: () -> Unit,
) {
    if (isLandscape()) {
        PhoneHorizontal(onCloseClicked)
    } else {
        PhoneVertical(onCloseClicked)
    }
}

/**
 * The tablet branch applies the same orientation rule as the phone branch but routes to the tablet
 * layouts.
 */
@Composable
fun TabletOnBoard(
    onCloseClicked: () -> Unit,
) {
    if (isLandscape()) {
        TabletHorizontal(onCloseClicked)
    } else {
        TabletVertical(onCloseClicked)
    }
}

/**
 * Side-by-side phone layout that fills all available space. The image is laid out first and takes
 * half of the row's width, and the text box receives whatever width is left.
 */
@Composable
fun PhoneHorizontal(
    onCloseClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(LibraryTheme.colors.backgroundPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Crop is passed explicitly here, although it equals ImageOnBoard's default. The image
        // keeps its aspect ratio and fills the half-width, full-height slot, and the overflow is
        // cut off.
        ImageOnBoard(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight(),
            scale = ContentScale.Crop,
        )
        // A Box is used so the text and the button can be pinned independently inside the padded
        // area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 40.dp, top = 40.dp, end = 40.dp, bottom = 28.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // TopCenter places the text block at the top of the box, while Start alignment keeps
            // each line's left edge flush inside that block.
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.epub_reader_onboard_title),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3BoldComp,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.epub_reader_onboard_description),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp,
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            // BottomCenter anchors the button to the bottom of the padded area, so the gap between
            // the text and the button grows with the height of the box.
            PrimaryButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(R.string.epub_reader_onboard_read_button),
                onClick = onCloseClicked,
            )
        }
    }
}

/**
 * Side-by-side tablet layout. Unlike the phone version, the row fills only the width and is capped
 * at 320dp of height. The fillMaxHeight and fillMaxSize children therefore resolve against that
 * cap, and the row ends up 320dp tall.
 */
@Composable
fun TabletHorizontal(
    onCloseClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 320.dp)
            .background(LibraryTheme.colors.backgroundPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // No scale is passed here, so the image uses the default Crop.
        ImageOnBoard(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight(),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 40.dp, top = 40.dp, end = 40.dp, bottom = 28.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.epub_reader_onboard_title),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3BoldComp,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.epub_reader_onboard_description),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            PrimaryButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(R.string.epub_reader_onboard_read_button),
                onClick = onCloseClicked,
            )
        }
    }
}

/**
 * Stacked phone layout. The column fills the width and wraps its height, while the image takes
 * half of the height offered to the column. For example, with 800dp available, the image is 400dp
 * tall and the text block follows below it.
 */
@Composable
fun PhoneVertical(
    onCloseClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LibraryTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageOnBoard(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
        )
        // This padding (20/24/20/20dp) is tighter than the 40dp insets used by both horizontal
        // layouts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.epub_reader_onboard_title),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3BoldComp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.epub_reader_onboard_description),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
            )
            // In a Column, spacers do occupy space, so this one puts 16dp between the description
            // and the button.
            Spacer(modifier = Modifier.height(16.dp))
            // No alignment modifier is applied, so the button follows the Start alignment of its
            // column.
            PrimaryButton(
                text = stringResource(R.string.epub_reader_onboard_read_button),
                onClick = onCloseClicked,
            )
        }
    }
}

/**
 * Stacked tablet layout. It matches the phone version except that the image takes 40% of the
 * available height. For example, with 1000dp available, the image is 400dp tall. The sides are
 * padded by 40dp and the bottom by 12dp.
 */
@Composable
fun TabletVertical(
    onCloseClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LibraryTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageOnBoard(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundPrimary)
                .padding(start = 40.dp, top = 24.dp, end = 40.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.epub_reader_onboard_title),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3BoldComp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.epub_reader_onboard_description),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            PrimaryButton(
                text = stringResource(R.string.epub_reader_onboard_read_button),
                onClick = onCloseClicked,
            )
        }
    }
}

/**
 * Shared illustration. The drawable is chosen from LibraryTheme.colors.isDark, so the light or
 * dark variant follows the theme's flag whenever this composable recomposes. The null
 * contentDescription marks the image as decorative for accessibility services. The default Crop
 * scale fills the given bounds while keeping the aspect ratio, and cuts off whatever overflows.
 */
@Composable
fun ImageOnBoard(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop,
) {
    Image(
        painter = painterResource(
            id = if (LibraryTheme.colors.isDark) {
                R.drawable.quotes_onboard_image_dark
            } else {
                R.drawable.quotes_onboard_image
            }
        ),
        contentDescription = null,
        modifier = modifier,
        contentScale = scale,
    )
}
