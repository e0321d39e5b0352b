/*
 * A button is hidden or visible; when visible, isEnabled defaults to !isLoading, so a loading
 * button is disabled.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.ui.compose.utils.UiText

sealed class ButtonUiState {
    object Hidden : ButtonUiState()
    data class Visible(
        val text: UiText,
        val isLoading: Boolean,
        val isEnabled: Boolean = !isLoading,
        val onClick: () -> Unit,
    ) : ButtonUiState()
}
