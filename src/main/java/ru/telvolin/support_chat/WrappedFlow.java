/*
 * Flow that, when collected, collects the upstream through a CommandMappingCollector wrapping the
 * downstream collector and the mapper. A suspension marker from the upstream is returned as is, so
 * the caller suspends; otherwise collection has finished and Unit is returned.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {
    public final Flow upstream;
    public final SessionStorage mapper;

    public WrappedFlow(Flow upstream, SessionStorage mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = upstream.collect(new CommandMappingCollector(collector, mapper), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
