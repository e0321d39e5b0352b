/*
 * Wraps a downstream collector: emit hands ContentData.Audio values on unchanged, while any other
 * value returns at once without reaching downstream, so nothing is buffered or reported.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

/** Передаёт дальше только элементы ContentData.Audio. */
internal class StartBuyByCoinsAudioCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        return when (value) {
            is ContentData.Audio -> {
                downstream.emit(value)
            }
            else -> {}
        }
    }
}
