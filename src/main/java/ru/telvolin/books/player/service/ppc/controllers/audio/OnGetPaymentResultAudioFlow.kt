/*
 * Each collect call subscribes to upstream through a new OnGetPaymentResultAudioCollector, so a
 * collector receives only ContentData.Audio values, filtered afresh on every collection.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnGetPaymentResultAudioFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(OnGetPaymentResultAudioCollector(collector))
    }
}
