/*
 * Shows the same centred error layout as ErrorScreenRepeat, but with two actions: a filled primary
 * button that calls onClickReadOffline and, beneath it, a ghost button that calls onClickRepeat.
 * The caller supplies the title, the message and both callbacks. Button labels come from string
 * resources, and the icon and text styles from LibraryTheme.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The suppression silences the unused-declaration warning for this public composable.
 */
@Suppress("unused")
@Composable
fun ErrorScreenRepeatWithOffline(
    modifier: Modifier = Modifier,
    errorTitle: String,
    errorMessage: String,
    onClickRepeat: () -> Unit,
    onClickReadOffline: () -> Unit
) {
    // The caller's modifier is chained after fillMaxSize, so it adds to the full-size column
    // rather than replacing it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        //IconView
        Spacer(modifier = Modifier.height(20.dp))
        // weight(1f, false) gives the icon only the height left after the texts and both buttons
        // are measured, so on small screens the icon shrinks and both buttons stay visible.
        Image(
            painter = painterResource(LibraryTheme.images.errorScreenIcon),
            contentDescription = "error icon",
            modifier = Modifier.wrapContentHeight().weight(1f, false)
        )
        Spacer(modifier = Modifier.height(32.dp))

        //TitleText
        Text(
            text = errorTitle,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Wide,
        )
        Spacer(modifier = Modifier.height(8.dp))

        //ErrorText
        Text(
            text = errorMessage,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp,
        )
        // Reading offline gets the filled PrimaryButton and comes first, while the repeat action
        // follows as a less prominent GhostButton.
        Spacer(modifier = Modifier.height(20.dp))

        //ReadOfflineButton
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.read_offline),
            onClick = onClickReadOffline,
        )
        // The same 20 dp gap separates the two buttons as separates the message from the first
        // button.
        Spacer(modifier = Modifier.height(20.dp))

        //RepeatConnectionButton
        GhostButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.common_repeat_connection),
            onClick = onClickRepeat,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
