/*
 * Flow of coin data that collects upstream through a ProfileViewModelCoinsFilterCollector, which
 * checks the view model's login state per item, so data arriving after logout is dropped.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileViewModelCoinsFilter(
    private val upstream: Flow<CoinsState.Data>,
    private val viewModel: ProfileViewModel,
) : Flow<CoinsState.Data> {
    override suspend fun collect(collector: FlowCollector<CoinsState.Data>) {
        upstream.collect(
            ProfileViewModelCoinsFilterCollector(
                collector,
                viewModel,
            ),
        )
    }
}
