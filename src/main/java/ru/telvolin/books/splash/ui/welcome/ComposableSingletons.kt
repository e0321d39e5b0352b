package ru.telvolin.books.splash.ui.welcome

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Holds composable lambdas used by the welcome screen UI.
 */
internal object ComposableSingletons {

    // Close icon tinted with the theme's primary icon color
    internal val lambda1: @Composable () -> Unit = @Composable {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = LibraryTheme.colors.iconPrimary
        )
    }

    // Welcome window with no-op callbacks
    internal val lambda2: @Composable () -> Unit = @Composable {
        // Created once with the object and shared by every use; none of its clicks do anything.
        WelcomeWindow(
            onCloseClick = {},
            onStartReadClick = {},
            onLoginClick = {},
            openUserAgreement = {},
            openPolicy = {},
        )
    }
}
