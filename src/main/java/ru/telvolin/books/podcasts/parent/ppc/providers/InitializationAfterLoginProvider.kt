/*
 * Backs both flag interfaces with one MutableStateFlow that starts at false; state is its
 * read-only view.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InitializationAfterLoginProvider : InitializationAfterLoginObserveProvider, InitializationAfterLoginEventProvider {
    private val privateState = MutableStateFlow<Boolean>(false)
    override val state: StateFlow<Boolean> = privateState.asStateFlow()

    override suspend fun emit(isInitAfterLogin: Boolean) {
        // StateFlow drops a value equal to the current one, so collectors see no new emission for
        // repeats.
        privateState.emit(isInitAfterLogin)
    }
}
