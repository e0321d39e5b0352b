package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

/**
 * Hold current common[Flow]
 *
 */
interface CommonStateObserveProvider {

    /**
     * Flow of current state
     */
    val commonStateFlow: Flow<CommonEvent>
}
