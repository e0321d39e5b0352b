package ru.telvolin.books.octopus.entity.response.subscriptions

/**
 * Пробный период.
 * @property text отображаемое значение
 * @property value кол-во дней
 */
data class TrialDaysKmm (val text: String, val value: Int)
