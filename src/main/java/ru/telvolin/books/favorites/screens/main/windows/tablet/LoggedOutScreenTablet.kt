/*
 * Draws the tablet screen for a signed-out user in the favorites section: an illustration, a
 * centred title and three stacked buttons inside a vertically scrollable column. The screen keeps
 * no state of its own. Each button hands its click to a method of the given LoggedOutScreenApi, so
 * the caller decides what login, downloaded books and own books lead to.
 */
package ru.telvolin.books.favorites.screens.main.windows.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.main.LoggedOutScreenApi
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun LoggedOutScreenTablet(
    modifier: Modifier = Modifier,
    loggedOutScreenApi: LoggedOutScreenApi,
) {
    // The outer column scrolls, so the content can still be reached when the tablet's height is
    // too small for it. Arrangement.Center only matters when everything fits.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
            ) {

            Spacer(modifier = Modifier.height(20.dp))

            Image(
                painter = painterResource(id = LibraryTheme.images.favoriteMainTablet),
                contentDescription = "favorite main screen",
                modifier = Modifier.height(200.dp)
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The width is 400dp, and 20dp of padding on each side leaves 360dp for the text. The
            // title therefore wraps narrower than the 400dp buttons below it.
            Text(
                stringResource(R.string.favorite_no_authorize_title),
                modifier = Modifier
                    .width(400.dp)
                    .padding(horizontal = 20.dp),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p3RegularComp,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The method reference is passed as a no-argument click handler, so each tap calls
            // onLoginClick directly. The API is never captured in a wrapper lambda.
            PrimaryButton(
                modifier = Modifier.width(400.dp),
                text = stringResource(UiR.string.enter_btn_text),
                onClick = loggedOutScreenApi::onLoginClick
            )

            Spacer(modifier = Modifier.height(8.dp))

            SecondaryButton(
                modifier = Modifier.width(400.dp),
                text = stringResource(R.string.favorite_loaded),
                onClick = loggedOutScreenApi::onOfflineBooksClicked
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Keeping the buttons at the same 400dp width and 8dp spacing lines them up as one
            // block.
            SecondaryButton(
                modifier = Modifier.width(400.dp),
                text = stringResource(R.string.favorite_own_title),
                onClick = loggedOutScreenApi::onOwnBooksClicked
            )

            // The bottom gap is larger than the 16dp top spacer, so the block sits slightly above
            // the true centre.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
