/*
 * Forwards each ContentData.Audio value to the downstream collector and silently drops every other
 * value, suspending only while downstream handles an audio item.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

internal class OnGetPaymentResultAudioCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        return when (value) {
            is ContentData.Audio -> {
                downstream.emit(value)
            }
            else -> {}
        }
    }
}
