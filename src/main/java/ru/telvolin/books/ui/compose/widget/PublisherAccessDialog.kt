/*
 * Shows a modal prompt offering publisher access, with a subscribe button and a "not now" button
 * that the caller handles through two callbacks. The public composable wraps the private content
 * in a dialog, and the content stacks an image, a title and the two buttons in a centered column.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isTablet

/**
 * Dismissing the dialog invokes the same callback as the "not now" button, so the caller sees one
 * outcome for both ways of declining.
 */
@Composable
fun PublisherAccessDialog(
    onSubscribeClick: () -> Unit,
    onNotNowClick: () -> Unit,
) = ComposeDialog(onDismissRequest = onNotNowClick) {
    PublisherAccessDialogContent(onSubscribeClick, onNotNowClick)
}

/**
 * Width is set before padding, so on tablets the 20dp padding sits inside the 368dp width rather
 * than adding to it.
 */
@Composable
private fun PublisherAccessDialogContent(
    onSubscribeClick: () -> Unit,
    onNotNowClick: () -> Unit
) = Column(
    modifier = Modifier
        // On tablets the dialog content gets a fixed width
        .thenIf(isTablet()) { Modifier.width(368.dp) }
        .padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Image(
        painter = painterResource(LibraryTheme.images.publisherMifIcon),
        contentDescription = "",
        modifier = Modifier.width(200.dp)
    )

    // Each Spacer sits between two 8dp arrangement gaps, so the image and title end up 8 + 16 + 8
    // = 32dp apart.
    Spacer(Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.ui_publisher_access_dialog_title),
        color = LibraryTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = LibraryTheme.typography.p4RegularComp
    )

    // The same 32dp separation applies between the title and the subscribe button, while the two
    // buttons keep only the 8dp gap.
    Spacer(Modifier.height(16.dp))

    PrimaryButton(
        text = stringResource(R.string.ui_publisher_access_subscribe),
        onClick = onSubscribeClick
    )

    GhostButton(
        text = stringResource(R.string.ui_publisher_access_not_now),
        onClick = onNotNowClick
    )
}
