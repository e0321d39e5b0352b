/*
 * Builds the content of the parallel-reading bottom sheet: an illustration, a title and
 * description, camera and gallery buttons, a link-coloured onboarding text and a round close
 * cross. ParallelReadingBottomSheetContent picks one of two layouts. On a phone in landscape it
 * puts a cropped illustration and the text column side by side, with the cross overlaid. Otherwise
 * it stacks TitleContent (cross plus illustration) above the same column. TextAndBtnContent serves
 * both branches and repeats the landscape-phone check to change its padding and alignment.
 * Illustrations follow the theme's dark flag, and every action goes straight to the caller's
 * lambdas with no local state.
 */
package ru.telvolin.books.parallel.reading

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.parallel.reading.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

@Composable
internal fun ParallelReadingBottomSheetContent(
    modifier: Modifier = Modifier,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onOnBoardingClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The split layout is used only for landscape on a non-tablet, so a tablet in landscape still
    // gets the stacked layout.
    if(isLandscape() && !isTablet()) {
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both Row children gives each half of the width, and Crop fills the
            // half's full height by trimming the image rather than leaving empty bands.
            Image(
                painter = painterResource(
                    id = LibraryTheme.colors.isDark.let { isDark ->
                        if (isDark) R.drawable.ic_access_info_painter_dark
                        else R.drawable.ic_access_info_painter_light
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The cross sits at TopEnd of the same Box as the text column. The column's end
                // padding (4dp), its horizontal padding (20dp) and the title's extra 26dp put the
                // title 50dp from the Box's end. That is past the cross's inner edge at 48dp (16dp
                // padding plus 32dp).
                Image(
                    painter = painterResource(id = UiR.drawable.ic_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(size = 32.dp)
                        .clip(shape = CircleShape)
                        .background(color = LibraryTheme.colors.controlTertiaryActive)
                        .clickable(onClick = onClose)
                        .scale(0.75f)
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconPrimary)
                )
                TextAndBtnContent(
                    modifier = Modifier.padding(end = 4.dp),
                    onCameraClick,
                    onGalleryClick,
                    onOnBoardingClick
                )
            }
        }
    } else {
        // Here the caller's modifier gets only top padding and no fillMaxSize, so the sheet wraps
        // its content height.
        Column(
            modifier = modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The cross and illustration sit above the text only in this stacked layout.
            TitleContent(onClose)
            TextAndBtnContent(
                onCameraClick = onCameraClick,
                onGalleryClick = onGalleryClick,
                onOnBoardingClick = onOnBoardingClick
            )
        }
    }
}

@Composable
private fun TitleContent(
    onDismiss: () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
) {
    // The Box takes the size of its larger child, normally the illustration, and the cross is
    // drawn over its top-end corner.
    Image(
        painter = painterResource(id = UiR.drawable.ic_cross),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .size(size = 32.dp)
            .clip(shape = CircleShape)
            .background(color = LibraryTheme.colors.controlTertiaryActive)
            .clickable(onClick = onDismiss)
            .scale(0.75f)
            .align(Alignment.TopEnd),
        colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconPrimary)
    )
    // Declared after the cross, so Box draws the illustration on top of the cross wherever the two
    // overlap.
    Image(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(24.dp),
        painter = painterResource(
            id = LibraryTheme.colors.isDark.let { isDark ->
                if (isDark) R.drawable.ic_parallel_reading_dialog_bg_dark
                else R.drawable.ic_parallel_reading_dialog_bg_light
            }
        ),
        contentDescription = null,
    )
}

@Composable
private fun TextAndBtnContent(
    modifier: Modifier = Modifier,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onOnBoardingClick: () -> Unit,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(horizontal = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // This check is recomputed here because the composable serves both layouts. In the split
    // layout the texts keep the default start alignment (null), and the title reserves room for
    // the cross.
    val isLandscapeNotTablet = isLandscape() && !isTablet()
    Text(
        modifier = Modifier.thenIf(isLandscapeNotTablet) {
            Modifier.padding(end = 26.dp)
        },
        text = stringResource(id = R.string.parallel_reading_dialog_title),
        color = LibraryTheme.colors.textHeadline,
        textAlign = if (isLandscapeNotTablet) null else TextAlign.Center,
        style = LibraryTheme.typography.h4Wide
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.parallel_reading_dialog_description),
        color = LibraryTheme.colors.textPrimary,
        textAlign = if (isLandscapeNotTablet) null else TextAlign.Center,
        style = LibraryTheme.typography.p3RegularComp
    )
    // The larger gap separates the text block from the pair of action buttons.
    Spacer(modifier = Modifier.height(24.dp))
    PrimaryButton(
        text = stringResource(id = R.string.parallel_reading_camera),
        onClick = onCameraClick
    )
    Spacer(modifier = Modifier.height(12.dp))
    SecondaryButton(
        text = stringResource(id = R.string.parallel_reading_gallery),
        onClick = onGalleryClick
    )
    Spacer(modifier = Modifier.height(20.dp))
    // The onboarding entry is plain text in the link colour made clickable, not a button
    // component.
    Text(
        modifier = Modifier.clickable(onClick = onOnBoardingClick),
        text = stringResource(id = R.string.parallel_reading_onboard),
        color = LibraryTheme.colors.textPrimaryLink,
        style = LibraryTheme.typography.p3RegularComp
    )
    // The bottom gap sits inside navigationBarsPadding, so it adds to the inset rather than
    // replacing it.
    Spacer(modifier = Modifier.height(24.dp))
}
