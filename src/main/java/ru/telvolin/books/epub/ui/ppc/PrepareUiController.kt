package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Controller the preparation of UI state.
 *
 * @param prepareCheck lambda for check state and prepare the UI.
 */
@Composable
internal fun PrepareUiController(prepareCheck: () -> Unit) {
    // Keyed on Unit, so prepareCheck runs once each time this enters composition.
    LaunchedEffect(Unit) {
        prepareCheck()
    }
}
