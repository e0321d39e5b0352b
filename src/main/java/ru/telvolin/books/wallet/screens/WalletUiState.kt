/*
 * Represents the wallet screen as one of three sealed states: loading, loaded, or an error
 * carrying displayable text.
 */
package ru.telvolin.books.wallet.screens

import ru.telvolin.books.ui.compose.utils.UiText

sealed class WalletUiState {
    object Loading : WalletUiState()
    object Loaded : WalletUiState()
    class Error(val description: UiText) : WalletUiState()
}
