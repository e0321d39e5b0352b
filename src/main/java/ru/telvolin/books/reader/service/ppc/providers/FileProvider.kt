/*
 * Passes file values, null included, through a shared flow. The flow replays the latest value to
 * each new collector and does not merge repeats.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FileProvider : FileEventProvider, FileObserveProvider {

    /**
     * Nothing is replayed before the first emit, so an emitted null is not the same as having no
     * value at all.
     */
    private val privateState = MutableSharedFlow<String?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val state: Flow<String?> = privateState.asSharedFlow()

    override suspend fun emit(file: String?) {
        privateState.emit(file)
    }
}
