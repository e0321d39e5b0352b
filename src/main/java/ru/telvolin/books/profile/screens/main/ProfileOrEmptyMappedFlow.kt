/*
 * Flow of ProfileUi that, on each collect, runs the untyped upstream through a
 * ProfileOrEmptyMappedCollector, so every upstream item reaches the collector as a profile.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.profile.entity.ui.ProfileUi

class ProfileOrEmptyMappedFlow(
    private val upstream: Flow<*>,
) : Flow<ProfileUi> {
    override suspend fun collect(collector: FlowCollector<ProfileUi>) {
        upstream.collect(
            ProfileOrEmptyMappedCollector(
                collector,
            ),
        )
    }
}
