/*
 * Shows a modal dialog with a centred image, a title and one secondary button, styled from
 * LibraryTheme. PublisherDialog wraps PublisherDialogContent in ComposeDialog. Both the dismiss
 * request and the button click go to the same onSkipClick callback, so the caller has one exit to
 * handle and must hide the dialog itself.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun PublisherDialog(
    onSkipClick: () -> Unit
) {
    // Dismissing the dialog without pressing the button also counts as a skip, because onSkipClick
    // is passed as the dismiss handler.
    ComposeDialog(
        onDismissRequest = onSkipClick,
    ) {
        PublisherDialogContent(onSkipClick)
    }
}

@Composable
private fun PublisherDialogContent(
    onSkipClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .thenIf(isTablet()) {
                Modifier.width(368.dp)
            }
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(LibraryTheme.images.publisherMifIcon),
            contentDescription = "",
            modifier = Modifier.width(200.dp)
        )

        // spacedBy adds 8dp on each side of this spacer, so the image and the title end up 8 + 16
        // + 8 = 32dp apart. The same gap applies before the button.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.ui_publisher_dialog_title),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp
        )

        Spacer(modifier = Modifier.height(16.dp))

        SecondaryButton(
            onClick = onSkipClick,
            text = stringResource(id = R.string.ui_publisher_dialog_yes)
        )
    }
}
