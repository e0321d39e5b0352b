/*
 * Flow collector that hands each emitted value to a function and returns Unit at once, so emission
 * never suspends and the function's result is dropped.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionCollector implements FlowCollector {
    public final Function1 action;

    public FunctionCollector(Function1 action) {
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        action.invoke(value);
        return Unit.INSTANCE;
    }
}
