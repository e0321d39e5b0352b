/*
 * Flow that collects its upstream through a MappingCollector2 built from the caller's collector
 * and the ItemMapper, so the mapper handles each upstream value first.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow2 implements Flow {
    public final Flow upstream;
    public final ItemMapper mapper;

    public TransformingFlow2(Flow flow, ItemMapper attachmentItemMapper) {
        this.upstream = flow;
        this.mapper = attachmentItemMapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new MappingCollector2(flowCollector, this.mapper), continuation);
        // Returns the suspension marker if upstream collection suspended, or Unit once it
        // completes.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
