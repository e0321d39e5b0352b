/*
 * Flow wrapper around a MutableStateFlow that exposes it only through the Flow type and collects
 * it through a StateFlowCollector built from the downstream collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReadOnlyStateFlow2 implements Flow {
    public final Flow flow;

    public ReadOnlyStateFlow2(MutableStateFlow mutableStateFlow) {
        this.flow = mutableStateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(new StateFlowCollector(flowCollector), continuation);
        // Passes COROUTINE_SUSPENDED through when collection suspends; otherwise returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
