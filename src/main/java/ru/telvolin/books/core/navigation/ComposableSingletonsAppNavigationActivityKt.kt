/*
 * Holds one composable lambda that renders a snackbar by passing the notification from its visual
 * data to CustomSnackbar.
 */
package ru.telvolin.books.core.navigation

import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.notification.base.CustomSnackbar
import ru.telvolin.books.ui.notification.base.SnackbarData

object ComposableSingletonsAppNavigationActivityKt {

    // Snackbar content shown by the navigation activity
    internal val lambda_1: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData ->
        CustomSnackbar(snackbarData.visualData.uiNotification)
    }
}
