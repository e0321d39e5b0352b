/*
 * Each collect subscribes to upstream through a fresh StartBuyByMoneyProcessAudioCollector, so
 * only ContentData.Audio values reach the caller, still typed as Any.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Поток, пропускающий из исходного только элементы ContentData.Audio. */
internal class StartBuyByMoneyProcessAudioFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(StartBuyByMoneyProcessAudioCollector(collector))
    }
}
