/*
 * Untyped flow whose collect wraps the given collector in a
 * ProfileViewModelCoinsFilterIsInstanceCollector, narrowing upstream to its CoinsState.Data items
 * on each collection.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileViewModelCoinsFilterIsInstance(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            ProfileViewModelCoinsFilterIsInstanceCollector(
                collector,
            ),
        )
    }
}
