package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Состояние кнопки оформления подписки
 * @property isFragment параметр, указывающий, является ли кнопка частью фрагмента.
 */
sealed class SubscriptionButtonState(open val isFragment: Boolean) {
    object Hidden : SubscriptionButtonState(
        isFragment = false
    )
    /**
     * Equality ignores onClick, so two Visible states with the same text and isFragment compare
     * equal even when their click handlers differ.
     */
    data class Visible(
        val text: UiText,
        override val isFragment: Boolean,
        val onClick: () -> Unit
    ) : SubscriptionButtonState(
        isFragment = isFragment
    ) {
        // onClick is not part of equality
        override fun equals(other: Any?): Boolean =
            other is Visible && other.text == text && other.isFragment == isFragment

        override fun hashCode(): Int = 31 * text.hashCode() + isFragment.hashCode()
    }
}
