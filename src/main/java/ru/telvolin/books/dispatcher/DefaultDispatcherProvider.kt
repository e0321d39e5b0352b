/*
 * Binds the dispatcher interface to the standard Default and IO coroutine dispatchers as a
 * singleton, giving CPU-bound and blocking work their usual pools.
 */
package ru.telvolin.books.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides default or real [CoroutineDispatcher]
 */
object DefaultDispatcherProvider : DispatcherProvider {
    private val main: CoroutineDispatcher = Dispatchers.Main
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
    private val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
}
