/*
 * Collector that casts each emitted value to a list of client image message entities and sends
 * their mapped attachments downstream, in the same order.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class AttachmentFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val mapper: AttachmentMapper
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as List<ClientImageMessageEntity>).map {
                mapper.toAttachment(it)
            }
        )
    }
}
