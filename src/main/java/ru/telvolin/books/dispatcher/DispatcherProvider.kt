package ru.telvolin.books.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Interface that provides [CoroutineDispatcher] for different thread pulls
 */
interface DispatcherProvider {
    /**
     * An implementation may return any dispatchers; DefaultDispatcherProvider returns the
     * Dispatchers ones.
     */
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
