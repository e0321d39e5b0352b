package ru.telvolin.books.octopus.processor.state

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.sync.Mutex

/**
 * This mutex context key/element allows to mark [suspend] function as being executed under
 * this [mutex] to avoid unnecessary locking in nested functions.
 *
 * Instances of this class are intended to be used internally in the pair [kotlinx.coroutines.withContext]
 * [with kotlinx.coroutines.sync.Mutex.withLock].
 */

public data class ReentrantMutexContextKey(val mutex: Mutex) : CoroutineContext.Key<ReentrantMutexContextElement>
