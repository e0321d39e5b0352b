package ru.telvolin.books.octopus.processor.state

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Kotlin's Mutex is not reentrant. Nested calls on the same mutex within one coroutine context run
 * directly instead of deadlocking.
 */
suspend fun <T> Mutex.withReentrantLock(block: suspend () -> T): T {
    return this.let {
        // The key is tied to this mutex, so different mutexes still lock independently.
        val key = ReentrantMutexContextKey(it)
        // call block directly when this mutex is already locked in the context
        if (coroutineContext[key] != null) return block()
        // otherwise add it to the context and lock the mutex
        withContext(ReentrantMutexContextElement(key)) {
            it.withLock { block() }
        }
    }
}
