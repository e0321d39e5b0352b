/*
 * Exposes an untyped upstream as a flow of ProfileUi by routing every upstream value through a
 * ProfileMappedCollector.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.profile.entity.ui.ProfileUi

class ProfileMappedFlow(private val upstream: Flow<Any?>) : Flow<ProfileUi> {
    override suspend fun collect(collector: FlowCollector<ProfileUi>) {
        // Mapping happens inside this collect, so nothing is converted until someone collects.
        upstream.collect(
            ProfileMappedCollector(
            collector,
        )
        )
    }
}
