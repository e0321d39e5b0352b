/*
 * Inner stages of the open dialog; Success and Error carry the text to display.
 */
package ru.telvolin.promocode.roadmap

import ru.telvolin.books.ui.compose.utils.UiText

sealed class DialogState {
    data object Base : DialogState()
    data object Loading : DialogState()
    /**
     * Also says whether wallet registration is needed before going on.
     */
    class Success(
        val text: UiText,
        val isWalletRegistrationRequired: Boolean,
    ) : DialogState()
    class Error(val error: UiText) : DialogState()
}
