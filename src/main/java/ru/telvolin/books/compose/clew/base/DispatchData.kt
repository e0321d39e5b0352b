package ru.telvolin.books.compose.clew.base

/**
 * Результат диспатчинга.
 *
 * isApplied - изменил ли action состояние контейнера.
 * Если вернул false, то нужно диспатчить action на расшаренный между контейнерами стейт.
 * isEmptyStack - флаг, указывающий, что после применения action стек в контейнере стал пустым.
 * Сообщает мастер-контейнеру, что пора закрывать дочерний контейнер
 */
data class DispatchData(
    val isApplied: Boolean,
    val isEmptyStack: Boolean
)
