/*
 * Models a button as either Visible, with label, loading flag and click handler, or Hidden with no
 * data.
 */
package ru.telvolin.books.ui.compose.entity.buttons

import ru.telvolin.books.ui.compose.utils.UiText

sealed interface ButtonUiState {
    /**
     * Visible also implements VisibleButtonData, so callers can read its fields through that
     * interface.
     */
    data class Visible(
        override val text: UiText,
        override val isLoading: Boolean = false,
        override val onClick: () -> Unit,
    ) : ButtonUiState, VisibleButtonData

    data object Hidden : ButtonUiState
}

/**
 * Returns false for Visible and Hidden alike, so no state ever counts as a placeholder.
 */
fun ButtonUiState.isPlaceholder(): Boolean = false
