/*
 * Holds a shared composable lambda that draws a snackbar by passing the snackbar data's UI
 * notification to CustomSnackbar.
 */
package ru.telvolin.books.droid.screen.containers

import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.notification.base.CustomSnackbar
import ru.telvolin.books.ui.notification.base.SnackbarData

internal val customSnackbarContent: @Composable (SnackbarData) -> Unit = { snackbarData ->
    CustomSnackbar(snackbarData.visualData.uiNotification)
}
