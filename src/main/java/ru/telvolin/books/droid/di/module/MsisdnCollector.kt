package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.entity.pojo.Auth

// Emits the msisdn of every non-null Auth value downstream
class MsisdnCollector<T>(private val collector: FlowCollector<Long>) : FlowCollector<T> {
    /**
     * Non-Auth values throw ClassCastException; null Auth or msisdn emits nothing.
     */
    override suspend fun emit(value: T) {
        (value as Auth?)?.msisdn?.let { collector.emit(it) }
    }
}
