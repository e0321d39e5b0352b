package ru.telvolin.books.coins.entity

import ru.telvolin.books.ui.compose.utils.UiText

/**
 * @param burningDate Дата сгорания
 * @param burningInfo Что сгорит
 */
data class BurningCoins(
    val burningDate: UiText,
    val burningInfo: UiText,
)
