/*
 * Describes a manage button as either hidden or visible, where a visible one carries a label,
 * loading and enabled flags, a click handler and a style.
 */
package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.ui.compose.utils.UiText

sealed class ManageButtonUiState {
    object Hidden : ManageButtonUiState()

    /**
     * Sealed, so the two subclasses differ only by type, and that type selects the style.
     */
    sealed class Visible(
        val text: UiText,
        val isLoading: Boolean,
        val isEnabled: Boolean,
        val onClick: () -> Unit,
    ) : ManageButtonUiState() {
        class PrimaryManageButton(
            text: UiText,
            isLoading: Boolean,
            isEnabled: Boolean,
            onClick: () -> Unit,
        ) : Visible(text, isLoading, isEnabled, onClick)

        class GhostManageButton(
            text: UiText,
            isLoading: Boolean,
            isEnabled: Boolean,
            onClick: () -> Unit,
        ) : Visible(text, isLoading, isEnabled, onClick)
    }
}
