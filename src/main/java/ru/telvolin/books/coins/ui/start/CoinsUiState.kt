/*
 * Describes what the coins start screen shows: loaded data with a FAQ callback, a network error
 * with retry and offline-reading callbacks, or a placeholder.
 */
package ru.telvolin.books.coins.ui.start

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.ui.compose.utils.UiText

sealed class CoinsUiState {
    data class Data(
        val authState: AuthState,
        val description: UiText,
        val onFaqClick: () -> Unit,
    ) : CoinsUiState()

    data class Error(
        val networkErrorType: NetworkErrorType,
        val onClickRepeat: () -> Unit,
        val onReadOfflineClick: () -> Unit,
    ) : CoinsUiState()

    object PlaceHolder : CoinsUiState()
}
