/*
 * Lays out an illustration with an optional centered caption, plus a full-screen variant that adds
 * one action button below it. The outer column fills the screen, scrolls vertically, places
 * weighted spacers around the image block and ends with a fixed bottom gap. isPrimary only chooses
 * the button style; both styles get the same padding, text and click handler.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ImageWithSubTitleAndButton(
    modifier: Modifier = Modifier,
    image: Painter,
    text: String?,
    isPrimary: Boolean,
    btnText: String,
    onClick: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxSize and verticalScroll, so it adds to the
    // full-size scrolling setup instead of replacing it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // This 40dp top and 20dp bottom padding sits outside the 20dp horizontal padding that
        // ImageWithSubTitle adds itself.
        ImageWithSubTitle(
            Modifier.padding(top = 40.dp, bottom = 20.dp),
            image,
            text,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Both branches pass identical padding, text and onClick, so switching isPrimary changes
        // only the button's look.
        if (isPrimary) {
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = btnText,
                onClick = onClick,
            )
        } else {
            SecondaryButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = btnText,
                onClick = onClick,
            )
        }
        // The fixed 66dp gap keeps the button from touching the bottom edge.
        Spacer(modifier = Modifier.height(66.dp))
    }
}

@Composable
fun ImageWithSubTitle(
    modifier: Modifier = Modifier,
    image: Painter,
    text: String?,
) {
    // The caller's modifier comes first, so any padding it carries is applied outside the width
    // fill and the 20dp horizontal padding added here.
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative. The width is capped at 650dp
        // and the height at 300dp, and the inner padding eats into that box. On a 400dp screen the
        // column leaves 360dp, and after 22dp on each side 316dp remain to draw in, with at most
        // 284dp of height. ContentScale.Fit keeps the aspect ratio within that space.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .widthIn(max = 650.dp)
                .heightIn(max = 300.dp)
                .fillMaxWidth()
                .padding(start = 22.dp, bottom = 16.dp, end = 22.dp, top = 0.dp),
            contentScale = ContentScale.Fit
        )

        // When text is null, only the image is laid out and no empty Text takes up height.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p3RegularComp,
            )
        }
    }
}
