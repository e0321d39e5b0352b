package ru.telvolin.books.core.navigation.events

/**
 * Маркер для экранов цепочки
 */
interface ChainEventualScreen : EventualScreen {
}
