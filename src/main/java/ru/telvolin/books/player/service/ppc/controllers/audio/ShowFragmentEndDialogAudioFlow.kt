/*
 * Wraps a flow so that each collect call runs the source again through
 * ShowFragmentEndDialogAudioCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowFragmentEndDialogAudioFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Only ContentData.Audio values reach the caller's collector.
        flow.collect(ShowFragmentEndDialogAudioCollector<Any?>(collector))
    }
}
