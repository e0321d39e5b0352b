/*
 * Passes each ContentData.Audio value to downstream and discards all other values, giving the same
 * result as filterIsInstance<ContentData.Audio>() while keeping the Any type.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

internal class StartBuyByMoneyProcessAudioCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        return when (value) {
            is ContentData.Audio -> {
                downstream.emit(value)
            }
            else -> {}
        }
    }
}
