/*
 * Flow that, on each collect, collects its source through a MessageFlowMapper2 built from the
 * caller's collector and the ChatLocalSource, so every source value passes through that mapper
 * first.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProcessingFlow implements Flow {
    public final ChatLocalSource mapper;
    public final Flow source;

    public ProcessingFlow(Flow flow, ChatLocalSource cachingInterceptor) {
        this.source = flow;
        this.mapper = cachingInterceptor;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.source.collect(new MessageFlowMapper2(flowCollector, this.mapper), continuation);
        // A suspension marker is passed through unchanged; otherwise completion is reported as
        // Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
