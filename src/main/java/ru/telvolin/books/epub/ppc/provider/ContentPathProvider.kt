package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The path starts as an empty string, and collectors receive that value before any file path is
 * emitted.
 */
class ContentPathProvider : EpubPathObserveProvider, EpubPathEventProvider {

    /**
     * Mutable state flow of the path of currently opened epub file.
     */
    private val privateState = MutableStateFlow("")

    /**
     * State flow of the path of currently opened epub file.
     */
    override val pathState: StateFlow<String> = privateState.asStateFlow()

    /**
     * Emitting the path already held is not delivered again.
     */
    override suspend fun emit(path: String) {
        privateState.emit(path)
    }
}
