/*
 * Draws a full-screen notice with a toolbar that has no back arrow and one action button, a
 * warning icon with a title and a description, and a login button near the bottom. The screen
 * holds no state. The toolbar action and the login button only forward to the caller's
 * onGoOutClick and onLoginClick lambdas. The middle column takes all the spare height, which
 * centres its content and pushes the button down.
 */
package ru.telvolin.books.childmode.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun BaseLogoutScreen(
    onGoOutClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow is hidden and onBackPress does nothing, so the only way out through the
        // toolbar is the action button, which calls onGoOutClick.
        Toolbar(
            isBackVisible = false,
            actions = {
                IconButton(
                    onClick = onGoOutClick,
                    modifier = Modifier.size(32.dp),
                    content = lambda1
                )
            },
            onBackPress = {}
        )
        // weight(1f) gives this column all the height left after the toolbar, the button and the
        // 66dp spacer, so the icon and texts are centred in that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background is applied before the padding, so the circle fills the full 100dp
            // while the icon itself shrinks to 44dp (100 - 2 × 28).
            Image(
                painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ui_ic_warning),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .background(LibraryTheme.colors.backgroundSecondary, CircleShape)
                    .padding(28.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.child_mode_lock_title),
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h3Wide
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.child_mode_lock_description),
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p3RegularComp
            )
        }
        // This button sits below the weighted column, so it stays at the bottom however tall the
        // screen is.
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
            onClick = onLoginClick
        )
        // Keeps a fixed 66dp gap between the button and the bottom edge.
        Spacer(modifier = Modifier.height(66.dp))
    }
}
