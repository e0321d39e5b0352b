/*
 * Draws the screen for a signed-out user: a picture, a title text and three full-width buttons
 * whose clicks go straight to the LoggedOutScreenApi passed in. The caller supplies the modifier
 * for the outer column and handles every click, so the screen keeps no state of its own beyond the
 * remembered scroll position. The content sits below a fixed 16 dp top gap, inside a centered
 * column that scrolls when it does not fit.
 */
package ru.telvolin.books.favorites.screens.main.windows

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun LoggedOutScreen(
    modifier: Modifier,
    loggedOutScreenApi: LoggedOutScreenApi,
) {
    // The outer column only holds the fixed top gap above the scrolling part, so that gap stays in
    // place while the content scrolls.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        // Fills the space under the gap and centers its children. verticalScroll keeps every
        // button reachable on short screens, and rememberScrollState keeps the offset across
        // recompositions.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(20.dp))
            Image(
                painter = painterResource(LibraryTheme.images.favoriteMainTablet),
                contentDescription = "favorite main screen",
                modifier = Modifier.weight(1f, fill = false)
            )
            Spacer(Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.favorite_no_authorize_title),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
            )
            Spacer(Modifier.height(20.dp))
            // The login label comes from the shared ui module's resources, unlike the other
            // strings here, which come from favorites2.R.
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                stringResource(ru.telvolin.books.ui.R.string.enter_btn_text),
                onClick = loggedOutScreenApi::onLoginClick
            )
            Spacer(Modifier.height(8.dp))
            // Both secondary buttons use the same width and padding as the login button so the
            // three line up, and each one forwards to a single LoggedOutScreenApi method.
            SecondaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                stringResource(R.string.favorite_loaded),
                onClick = loggedOutScreenApi::onOfflineBooksClicked
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                stringResource(R.string.favorite_own_title),
                onClick = loggedOutScreenApi::onOwnBooksClicked
            )
            // The bottom gap keeps the last button off the screen edge when the column is scrolled
            // to its end.
            Spacer(Modifier.height(40.dp))
        }
    }
}
