/*
 * Shows a centred full-screen error state. An icon, a title and a message are stacked vertically
 * with fixed spacers between them, all styled from LibraryTheme. The caller supplies only the two
 * strings and an optional modifier.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ErrorScreenEmpty(
    modifier: Modifier = Modifier,
    errorTitle: String,
    errorMessage: String,
) {
    // fillMaxSize comes before the caller's modifier, so any padding or background the caller
    // passes applies inside the full-screen bounds.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 20 dp spacers at the top and bottom keep a margin from the screen edges even when
        // the content fills the height.
        Spacer(Modifier.height(20.dp))
        // weight(1f, fill = false) lets the icon shrink to the height left after the texts and
        // spacers on short screens. It never stretches the icon beyond its own height.
        Image(
            painter = painterResource(LibraryTheme.images.errorScreenIcon),
            contentDescription = "error icon",
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f, fill = false),
        )
        Spacer(Modifier.height(32.dp))
        // The 20 dp side padding and centred alignment keep wrapped lines of the title and the
        // message centred away from the edges.
        Text(
            text = errorTitle,
            modifier = Modifier
                .padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Wide,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = errorMessage,
            modifier = Modifier
                .padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp,
        )
        Spacer(Modifier.height(20.dp))
    }
}
