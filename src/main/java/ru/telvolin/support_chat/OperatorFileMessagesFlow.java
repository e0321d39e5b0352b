/*
 * Cold Flow that does nothing until collected. When collected, it reads its upstream through a
 * TransformingFlowCollector built from the downstream collector and the repository.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class OperatorFileMessagesFlow implements Flow {
    public final Flow upstream;
    public final OperatorFileMessageRepository mapper;

    public OperatorFileMessagesFlow(Flow flow, OperatorFileMessageRepository operatorFileMessageRepository) {
        this.upstream = flow;
        this.mapper = operatorFileMessageRepository;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new TransformingFlowCollector(collector, this.mapper), continuation);
        // If upstream collection suspended, the COROUTINE_SUSPENDED marker is passed back so the
        // caller suspends too; otherwise collection has finished and Unit is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
