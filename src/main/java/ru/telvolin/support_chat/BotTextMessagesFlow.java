/*
 * Flow that wraps an upstream flow and feeds each of its emissions to a BotTextMappingCollector
 * built from the downstream collector and the repository. Nothing is collected until collect runs.
 * Each call subscribes to the upstream again with a fresh mapping collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BotTextMessagesFlow implements Flow {
    public final Flow upstream;
    public final BotTextMessageRepository transform;

    public BotTextMessagesFlow(Flow flow, BotTextMessageRepository botTextMessageRepository) {
        this.upstream = flow;
        this.transform = botTextMessageRepository;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new BotTextMappingCollector(flowCollector, this.transform), continuation);
        // A suspended upstream collect passes the suspension marker back to the coroutine
        // machinery; any other result is reported as Unit, meaning collection finished.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
