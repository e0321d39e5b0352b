/*
 * Coroutine and Flow helpers. appMainScope adds a handler that logs uncaught failures except
 * cancellation. The Flow operators keep their state in locals inside the flow builder, so each
 * collector starts fresh. withMinimumTime returns only once both a delay and its block finish.
 */
package ru.telvolin.books.core.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.plus
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.logger.log

private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
    if (throwable is CancellationException) return@CoroutineExceptionHandler

    throwable.log()
}

internal fun logDebugOnThread(msg: String) {
    Logger.debug("COROUTINE_DEBUGGER", "[${Thread.currentThread().name}] $msg")
}

fun appMainScope(): CoroutineScope {
    return MainScope() + defaultExceptionHandler
}

// Passes only the first value within each window of windowDuration milliseconds
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    // Zero lets the first value through; later values pass only if strictly more than
    // windowDuration ms followed the last emission.
    var lastEmissionTime = 0L
    collect { upstream ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmissionTime > windowDuration) {
            lastEmissionTime = currentTime
            emit(upstream)
        }
    }
}

// The first value is mapped with a null previous value
fun <T, R> Flow<T>.mapByPredicate(mapper: (prev: T?, current: T) -> R): Flow<R> = flow {
    var prevValue: T? = null
    collect { currentValue ->
        val resultValue = mapper(prevValue, currentValue)
        prevValue = currentValue
        emit(resultValue)
    }
}

suspend fun <T> withMinimumTime(
    millisecondsDelay: Long,
    block: suspend () -> T
): T = coroutineScope {
    // Both run concurrently: a 500 ms delay with a 100 ms block returns after about 500 ms; if the
    // block throws, awaitAll rethrows and the delay is cancelled.
    val delay = async { delay(millisecondsDelay) }
    val task = async { block() }
    listOf(delay, task).awaitAll()
    task.await()
}

internal fun <T> Flow<T>.dropByPredicate(predicate: (prev: T, current: T) -> Boolean): Flow<T> = flow {
    var prevValue: T? = null
    collect { currentValue ->
        if (prevValue == null || predicate.invoke(prevValue!!, currentValue)) {
            prevValue = currentValue
            emit(currentValue)
        }
    }
}

fun <T> Flow<T>.mapToUnit(): Flow<Unit> = this.map { }

/**
 * Emits only after 500 ms without a newer value.
 */
fun <T> Flow<T>.debounceClicks() = this.debounce(500)
