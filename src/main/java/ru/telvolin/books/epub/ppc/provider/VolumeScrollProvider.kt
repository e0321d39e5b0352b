/*
 * Relays volume key events to observers: emitVolumeEvent forwards each VolumeEvent into a
 * listener-type event flow, and volumeClickFlow is the observed side of that flow, obtained once
 * when the provider is built.
 */
package ru.telvolin.books.epub.ppc.provider

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.epub.ppc.producer.VolumeEvent
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

@StabilityInferred(parameters = 0)
class VolumeScrollProvider(private val coroutineScope: EpubCoroutineScope) :
    VolumeScrollObserveProvider, VolumeScrollActionProvider {

    private val privateVolumeClickState: KotlinFlow<VolumeEvent> = flow(FlowType.LISTENER)

    override val volumeClickFlow: Flow<VolumeEvent> = privateVolumeClickState.observe()

    /**
     * Lets callers outside coroutines send events, because each event is emitted from a new
     * coroutine in the reader's scope.
     */
    override fun emitVolumeEvent(event: VolumeEvent) {
        coroutineScope.launch {
            privateVolumeClickState.emit(event)
        }
    }
}
