/*
 * Wraps an upstream flow so that each collection passes through a FlowCollectorWrapper built from
 * the downstream collector and an OperatorImageMessageStore.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {
    public final Flow upstream;
    public final OperatorImageMessageStore transform;

    public TransformedFlow(Flow flow, OperatorImageMessageStore operatorImageMessageStore) {
        this.upstream = flow;
        this.transform = operatorImageMessageStore;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new wrapper is made for every collect call, so separate collectors share only the
        // transform.
        Object collect = upstream.collect(new FlowCollectorWrapper(flowCollector, transform), continuation);
        // When the upstream suspends, the suspension marker is passed back so the caller resumes
        // later; otherwise collection has finished and Unit is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? collect
                : Unit.INSTANCE;
    }
}
