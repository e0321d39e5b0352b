/*
 * Shows a centred full-screen placeholder, a picture above a message, for a filter that finds
 * nothing. It uses the same spacer, weight and 400 dp width scheme as the error screen.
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
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun FilterEmptyScreenTablet(
    modifier: Modifier = Modifier,
    text: String = stringResource(id = R.string.ui_filter_not_found),
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // A null contentDescription marks the picture as decorative for accessibility services.
        // The non-filling weight lets it shrink on short screens while the text stays visible.
        Image(
            painter = painterResource(id = LibraryTheme.images.filterBookNotFound),
            contentDescription = null,
            modifier = Modifier.wrapContentHeight().weight(1f, fill = false),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = text,
            modifier = Modifier.width(400.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
