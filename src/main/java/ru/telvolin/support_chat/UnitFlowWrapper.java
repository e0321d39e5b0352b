/*
 * Flow that forwards collection to the upstream flow, wrapping the downstream collector in a
 * CountingFlowCollector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitFlowWrapper implements Flow {
    public final Flow upstream;

    public UnitFlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new CountingFlowCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed through unchanged so that the caller suspends; any other
        // completion value is replaced by Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
