/*
 * Button state for subscription screens. Hidden draws nothing, while Visible holds the text, the
 * click handler and an optional icon.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.ui.compose.utils.UiText

sealed class ButtonUiState {
    data object Hidden : ButtonUiState()

    /**
     * isEnabled defaults to !isLoading only at construction, so copying with just isLoading
     * changed keeps the old isEnabled.
     */
    data class Visible(
        val text: UiText,
        val isLoading: Boolean = false,
        val isEnabled: Boolean = !isLoading,
        val onClick: () -> Unit,
        val iconRes: Int? = null
    ) : ButtonUiState()
}
