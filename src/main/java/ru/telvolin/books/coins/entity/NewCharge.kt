package ru.telvolin.books.coins.entity

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * @param receivingDate Дата получения монет
 * @param receivingInfo Описание начисления
 */
data class NewCharge(
    val receivingDate: UiText,
    val receivingInfo: UiText,
)
