/*
 * Flow that wraps an upstream flow and sends each emission through a ChatMessagesMapper built from
 * the downstream collector and the MessageFeed. Every collect call subscribes to the upstream anew
 * with a fresh mapper.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow upstream;
    public final MessageFeed transform;

    public MappingFlow(Flow flow, MessageFeed messageFeed) {
        this.upstream = flow;
        this.transform = messageFeed;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ChatMessagesMapper(flowCollector, this.transform), continuation);
        // A suspended upstream collect is reported as suspended; any completed result is reported
        // as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
