package ru.telvolin.books.core.navigation.events

/**
 * Пустышка для определения RootEvent.
 */
interface RootEventualScreen : EventualScreen
