/*
 * Wraps a suspend lambda as a FlowCollector whose emit just calls the lambda with each value.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.FlowCollector

private fun <T> toFlowCollector(function: suspend (T) -> Unit): FlowCollector<T> = object : FlowCollector<T> {
    override suspend fun emit(value: T) = function.invoke(value)
}
