/*
 * Adapts a Kotlin Function1 into a FlowCollector: each emitted value goes straight to the
 * function, its return value is dropped, and emit never suspends.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionFlowCollector implements FlowCollector {
    public final Function1 action;

    public FunctionFlowCollector(Function1 function1) {
        this.action = function1;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        this.action.invoke(obj);
        return Unit.INSTANCE;
    }
}
