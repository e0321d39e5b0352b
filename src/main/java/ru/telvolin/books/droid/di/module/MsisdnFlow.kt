package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that maps upstream Auth values to their msisdn, skipping nulls
class MsisdnFlow(private val upstream: Flow<Any?>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Upstream may emit only Auth or null, since MsisdnCollector casts each value.
        upstream.collect(MsisdnCollector(collector))
    }
}
