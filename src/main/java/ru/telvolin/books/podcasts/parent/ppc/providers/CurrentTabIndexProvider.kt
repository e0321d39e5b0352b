/*
 * Keeps the tab index in a StateFlow that starts at 0. Setting value conflates, so emitting the
 * index already held sends observers no new update.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CurrentTabIndexProvider: CurrentTabIndexObserveProvider,CurrentTabIndexActionProvider {
    private val privateState = MutableStateFlow(0)

    override val state: Flow<Int> = privateState.asStateFlow()

    override suspend fun emit(currentIndex: Int) {
        privateState.value = currentIndex
    }
}
