/*
 * Shows a full-screen tablet error state with an icon, a title, a message and a retry
 * PrimaryButton. The composable holds no state, and each click goes straight to onClickRepeat, so
 * the caller decides what to reload.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Suppress("NotWrappingCompose")
@Composable
public fun ErrorScreenRepeatTablet(
    modifier: Modifier = Modifier,
    errorTitle: String,
    errorMessage: String,
    onClickRepeat: () -> Unit
) {
  // Caller modifiers are chained after fillMaxSize, so the screen always takes full size first and
  // the caller only adds to it.
  Column(
      modifier = Modifier.fillMaxSize().then(modifier),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(modifier = Modifier.height(20.dp))
    // weight(1f, fill = false) limits the icon to the height left once the spacers, texts and
    // button are measured. The icon shrinks first on short screens, which keeps the button
    // visible.
    Image(
        painter = painterResource(id = LibraryTheme.images.errorScreenIcon),
        contentDescription = "error icon",
        modifier = Modifier
            .wrapContentHeight()
            .weight(weight = 1f, fill = false)
    )
    Spacer(modifier = Modifier.height(32.dp))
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
    // This gap uses the same 20 dp as the top and bottom edges to separate the message from the
    // button.
    Spacer(modifier = Modifier.height(20.dp))
    // The button has the same 400 dp width as the texts, so it lines up with them under the
    // centered layout.
    PrimaryButton(
        text = stringResource(id = R.string.common_repeat_without_offline),
        onClick = onClickRepeat,
        modifier = Modifier.width(400.dp)
    )
    Spacer(modifier = Modifier.height(20.dp))
  }
}
