/*
 * Flow of LoginState that, on each collect, feeds the untyped upstream into a
 * ProfileViewModelSpecialInlinedMap1Collector wrapping the caller's collector; that collector
 * decides what reaches it.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.profile.entity.LoginState

class ProfileViewModelSpecialInlinedMap1(
    private val upstream: Flow<*>,
) : Flow<LoginState> {
    override suspend fun collect(collector: FlowCollector<LoginState>) {
        upstream.collect(
            ProfileViewModelSpecialInlinedMap1Collector(
                collector,
            ),
        )
    }
}
