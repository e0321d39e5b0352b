/*
 * Filtering is set up per collection: every collect call wraps the caller's collector in a new
 * StartBuyByCoinsAudioCollector and subscribes to upstream with it.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Поток, пропускающий из исходного только элементы ContentData.Audio. */
internal class StartBuyByCoinsAudioFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(StartBuyByCoinsAudioCollector(collector))
    }
}
