/*
 * Cold flow adapter that applies an AttachmentMapper to each value of another flow whenever it is
 * collected.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collecting wraps the caller's collector in AttachmentFlowMapper, so each source item passes
 * through the mapper.
 */
public final class ClientImageMessagesFlow implements Flow {
    public final AttachmentMapper mapper;
    public final Flow source;

    public ClientImageMessagesFlow(Flow flow, AttachmentMapper attachmentFlowMapper) {
        this.source = flow;
        this.mapper = attachmentFlowMapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.source.collect(new AttachmentFlowMapper(flowCollector, this.mapper), continuation);
        // If the upstream collect suspends, its marker is passed up so the coroutine resumes
        // later; if it completes, the result is reported as Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
