/*
 * Holds the reader's EPUB settings as a shared stream: writers push values through the suspending
 * emit, and readers collect settingsFlow, a read-only view of the same flow.
 */
package ru.telvolin.books.epub.ppc.provider

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.settings.EpubSettings

@StabilityInferred(parameters = 0)
class SettingsProvider : SettingsObserveProvider, SettingsEventProvider {

    /**
     * Replay 1 gives each new collector the latest settings, but there is no initial value, so
     * collectors wait for the first emit.
     */
    private val privateState = MutableSharedFlow<EpubSettings>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val settingsFlow: SharedFlow<EpubSettings> = privateState.asSharedFlow()

    override suspend fun emit(state: EpubSettings) {
        privateState.emit(state)
    }
}
