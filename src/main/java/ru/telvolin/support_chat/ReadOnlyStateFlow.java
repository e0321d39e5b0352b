/*
 * Exposes a MutableStateFlow only through Flow.collect, wrapping each collector in a
 * SetSizeCollector so values pass through it before reaching the caller.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReadOnlyStateFlow implements Flow {
    public final Flow source;

    /**
     * The state flow is stored as a plain Flow, so this wrapper offers no way to set the state.
     */
    public ReadOnlyStateFlow(MutableStateFlow mutableStateFlow) {
        this.source = mutableStateFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.source.collect(new SetSizeCollector(flowCollector), continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
