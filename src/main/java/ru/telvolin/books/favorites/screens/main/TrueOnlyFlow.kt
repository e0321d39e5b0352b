/*
 * Flow wrapper: each collection collects the source through TrueOnlyCollector, so downstream sees
 * only true values.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TrueOnlyCollector(collector))
    }
}
