/*
 * Draws a full-screen tablet error layout, centred both ways, with an icon, a title, a message and
 * two buttons. The primary button calls onClickReadOffline and the ghost button below it calls
 * onClickRepeat. The caller supplies both texts and both callbacks, and the composable holds no
 * state of its own.
 */
package ru.telvolin.books.ui.compose.common.error.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ErrorScreenRepeatWithOfflineTablet(
    modifier: Modifier = Modifier,
    errorTitle: String,
    errorMessage: String,
    onClickRepeat: () -> Unit,
    onClickReadOffline: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxSize, so the column always starts from the
    // full available size and the caller's modifiers act within that size.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The weight is 1f with fill = false, so the icon gets at most the height left after the
        // fixed spacers, texts and buttons. On a short screen it shrinks instead of pushing the
        // buttons off, but it never stretches beyond its own size.
        Image(
            painter = painterResource(id = LibraryTheme.images.errorScreenIcon),
            contentDescription = "error icon",
            modifier = Modifier.wrapContentHeight().weight(1f, fill = false),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The texts and buttons share a fixed 400 dp width, so they line up as one centred block
        // whatever the tablet's width.
        Text(
            text = errorTitle,
            modifier = Modifier.width(400.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Wide,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = errorMessage,
            modifier = Modifier.width(400.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Offline reading is the emphasised action, while retrying the connection is the secondary
        // ghost button beneath it.
        PrimaryButton(
            modifier = Modifier.width(400.dp),
            text = stringResource(id = R.string.read_offline),
            onClick = onClickReadOffline,
        )
        Spacer(modifier = Modifier.height(20.dp))
        GhostButton(
            modifier = Modifier.width(400.dp),
            text = stringResource(id = R.string.common_repeat_connection),
            onClick = onClickRepeat,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
