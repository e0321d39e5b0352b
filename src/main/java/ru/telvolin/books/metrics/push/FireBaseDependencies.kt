package ru.telvolin.books.metrics.push

/**
 * Supplies the PushProvider that the messaging service forwards push events to.
 */
interface FireBaseDependencies {
    val pushProvider: PushProvider
}
