package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.FlowCollector

// Turns each emitted list of purchased ids into a set of ints for the downstream collector.
class PurchasedBookIdsCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Duplicate ids collapse into one entry, and an empty list emits an empty set.
        val set = hashSetOf<Int>()
        (value as List<Number>).forEach { set.add(it.toInt()) }
        collector.emit(set)
    }
}
