/*
 * Holds a content path in a StateFlow that emit writes and pathState exposes read-only.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OwnContentPathProvider : EpubPathObserveProvider, EpubPathEventProvider {

    /**
     * Collectors get this initial value until the first emit sets a path.
     */
    private val privateState = MutableStateFlow("")
    override val pathState: StateFlow<String> = privateState.asStateFlow()

    override suspend fun emit(path: String) {
        privateState.emit(path)
    }
}
