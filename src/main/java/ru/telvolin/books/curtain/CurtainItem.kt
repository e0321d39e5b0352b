/*
 * Draws a rounded, clickable card with a title, a description, a decorative image and an optional
 * badge. CurtainItem stacks its children in one Box. The image is drawn first, anchored
 * bottom-end. The text column follows at top-start. When isBadgeNewVisible is true, the private
 * CurtainNewBadge comes last at bottom-start, so later children paint over earlier ones. Every
 * parameter has a default taken from resources or LibraryTheme, so a caller may pass only onClick.
 */
package ru.telvolin.books.curtain

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clickableClip
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isTablet

@Composable
internal
/**
 * Default arguments are evaluated inside the composable's scope on each call that omits them,
 * which is why stringResource and painterResource can be used here.
 */
fun CurtainItem(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.curtain_books),
    description: String = stringResource(id = R.string.curtain_books_description),
    titleStyle: TextStyle = LibraryTheme.typography.p3BoldComp,
    blumb: Painter = painterResource(id = R.drawable.curtain_book_image_background),
    isBadgeNewVisible: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so its size and padding wrap both
    // clickableClip and clipBackground.
    Box(
        modifier = modifier
            .clickableClip(onClick = onClick)
            .clipBackground(
                color = LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape((16.dp))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // contentDescription is null, so accessibility services skip the image. Crop scales it
        // uniformly to fill its bounds and cuts off whatever overflows.
        Image(
            painter = blumb,
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.BottomEnd),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.TopStart)
                .padding(all = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LibraryTheme.colors.textHeadline,
                style = titleStyle,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The 180.dp width cap is passed to thenIf together with isTablet(), tying the
            // description's maximum width to that check.
            Text(
                text = description,
                modifier = Modifier.thenIf(isTablet()) { Modifier.widthIn(max = 180.dp) },
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4RegularComp
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The badge is the last child, so it paints above the image wherever the two overlap.
        if (isBadgeNewVisible) {
            CurtainNewBadge(
                modifier = Modifier
                    .padding(all = 8.dp)
                    .align(Alignment.BottomStart)
            )
        }
    }
}

@Composable
private fun CurtainNewBadge(
    modifier: Modifier
) {
    Box(
        modifier = modifier.clipBackground(color = LibraryTheme.colors.mtsRed, shape = RoundedCornerShape((8.dp))),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = R.string.curtain_new_badge),
            modifier = Modifier.padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
            color = LibraryTheme.colors.greyscale0,
            style = LibraryTheme.typography.p4MediumComp
        )
    }
}
