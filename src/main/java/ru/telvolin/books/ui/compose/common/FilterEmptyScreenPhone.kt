/*
 * Shows an empty-result placeholder that fills its parent: a themed illustration above a centered
 * message, which defaults to a localized not-found string. Spacers give fixed 20, 32 and 20 dp
 * gaps.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
public fun FilterEmptyScreenPhone(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.ui_filter_not_found)
) {
    // The fill comes before the caller's modifier, so the column always takes full size first and
    // anything the caller adds, such as padding, acts inside that area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // With weight(1f, false) the image is measured after the spacers and text and gets at most
        // the leftover height; fill false lets it shrink on short screens instead of pushing the
        // text out.
        Image(
            painter = painterResource(LibraryTheme.images.filterBookNotFound),
            contentDescription = null,
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f, false)
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The 20 dp side padding keeps long messages wrapping centered away from the edges.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
