/*
 * Unwraps Event values from a flow and drops any whose contentIfNotHandled is null.
 */
@file:JvmName("EventKt")

package ru.telvolin.books.core.utils.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

fun <T> Flow<Event<out T>>.observeIfNotHandled(): Flow<T> = mapNotNull { event ->
    event.contentIfNotHandled
}
