/*
 * Shows a full-screen error state for tablets with an icon, a title and a message stacked and
 * centered, and no action to take. The caller supplies both texts, and the icon, fonts and colors
 * come from LibraryTheme.
 */
package ru.telvolin.books.ui.compose.common.error.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Suppress("NotWrappingCompose")
@Composable
public fun ErrorScreenEmptyTablet(
    modifier: Modifier = Modifier,
    errorTitle: String,
    errorMessage: String
) {
  // The caller's modifier is chained after fillMaxSize, so the column always claims the full
  // available size and any caller modifiers are added on top of it.
  Column(
      modifier = Modifier.fillMaxSize().then(modifier),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(modifier = Modifier.height(20.dp))
    // weight with fill = false gives the icon only the height left after the spacers and texts are
    // measured. On a short screen the icon shrinks instead of pushing the texts out, and it never
    // stretches past its own size.
    Image(
        painter = painterResource(id = LibraryTheme.images.errorScreenIcon),
        contentDescription = "error icon",
        modifier = Modifier
            .wrapContentHeight()
            .weight(weight = 1f, fill = false)
    )
    Spacer(modifier = Modifier.height(32.dp))
    // The fixed 400 dp width makes the title and the message wrap at the same column width, with
    // each line centered.
    Text(
        text = errorTitle,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.h3Wide,
        color = LibraryTheme.colors.textPrimary,
        modifier = Modifier.width(400.dp)
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = errorMessage,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.p3RegularComp,
        color = LibraryTheme.colors.textPrimary,
        modifier = Modifier.width(400.dp)
    )
    Spacer(modifier = Modifier.height(20.dp))
  }
}
