package ru.telvolin.books.multicard.ui.payment

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Данные об условиях покупки подписки другим способом
 *
 * @param text Текст информации
 * @param iconId id иконки информации
 */
data class ForeignOfferInformingUi(
    override val text: UiText,
    override val iconId: Int
) : ForeignOfferInforming
