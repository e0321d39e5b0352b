package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/** The collector [ClientImageMessagesFlow] wraps around its caller's: [AttachmentFlowMapper] by this name. */
internal class AttachmentFlowMapper2(
    downstream: FlowCollector<Any?>,
    mapper: AttachmentMapper,
) : FlowCollector<Any?> by AttachmentFlowMapper(downstream, mapper)
