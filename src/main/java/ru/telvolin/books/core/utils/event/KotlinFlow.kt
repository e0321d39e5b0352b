/*
 * An emit/observe pair that flow() implements over a MutableSharedFlow for each FlowType.
 */
package ru.telvolin.books.core.utils.event

import kotlinx.coroutines.flow.Flow

interface KotlinFlow<T> {
    suspend fun emit(event: T)
    fun observe(): Flow<T>
}
