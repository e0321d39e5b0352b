/*
 * Wraps an untyped upstream so that each collection maps its Boolean values through
 * SchoolBannerMappedCollector using the given view model.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SchoolBannerMappedFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: ProfileViewModel,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SchoolBannerMappedCollector(collector, viewModel))
    }
}
