package ru.telvolin.books.metrics.agent.appsflayer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Emits what this flow emits, and [defaultValue] first when nothing came within [delayMillis].
 */
internal fun <T> Flow<T>.emmitDefaultIfNotCollectedDuringDelay(delayMillis: Long, defaultValue: T): Flow<T> =
    channelFlow {
        val fallback = launch {
            delay(delayMillis)
            send(defaultValue)
        }
        collect { value ->
            fallback.cancel()
            send(value)
        }
    }
