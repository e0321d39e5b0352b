/*
 * Holds InitContentData in a shared flow with replay 1 and one extra slot. Because overflow drops
 * the oldest value, emit never waits on slow collectors, which may then skip values.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ContentProvider: ContentObserveProvider, ContentActionProvider {
    private val privateState = MutableSharedFlow<InitContentData>(1, 1, BufferOverflow.DROP_OLDEST)

    override val state: MutableSharedFlow<InitContentData> = privateState

    override suspend fun emit(data: InitContentData) {
        privateState.emit(data)
    }
}
