/*
 * Collector that casts each emitted value to a list of ButtonRecord rows and sends them downstream
 * as TextMessages that copy the id, dialog, time, new flag, text and status.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class MessageFlowMapper2(
    private val downstream: FlowCollector<Any?>,
    private val mapper: ChatLocalSource
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as List<ButtonRecord>).map {
                TextMessage(it.messageId, it.dialogId, it.sendAt, it.isNew, it.text, it.status)
            }
        )
    }
}
