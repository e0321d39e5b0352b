/*
 * Renders the settings sheet by passing the wrapped settings state and the caller's close callback
 * straight to SettingsContent, with no cast needed.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.entity.SettingsUiState
import ru.telvolin.books.epub.ui.screens.settings.SettingsContent

@JvmInline
internal value class SettingsBottomSheetContent(val uiState: SettingsUiState) {
    @Composable
    fun Content(onClose: () -> Unit) {
        SettingsContent(uiState, onClose)
    }
}
