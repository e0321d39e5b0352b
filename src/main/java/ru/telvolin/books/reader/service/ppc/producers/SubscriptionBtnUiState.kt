/*
 * Describes the subscription button: hidden, or visible with text, a click action and an
 * isFragment flag.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.ui.compose.utils.UiText

sealed class SubscriptionBtnUiState(open val isFragment: Boolean) {
    object Hidden : SubscriptionBtnUiState(false)

    data class Visible(
        val text: UiText,
        override val isFragment: Boolean,
        val onClick: () -> Unit
    ) : SubscriptionBtnUiState(isFragment)
}
