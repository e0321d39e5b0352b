package ru.telvolin.books.multicard.ui.payment

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Данные об условиях покупки подписки другим способом
 */
sealed interface ForeignOfferInforming {
    /**
     * Текст информации
     */
    val text: UiText

    /**
     * id иконки
     */
    val iconId: Int
}
