/*
 * Wraps an upstream flow so that each collection routes items through a HistoryChatCollector
 * holding the given mapper before they reach the downstream collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
  public final MessageInserter mapper;

  public final Flow upstream;

  public TransformingFlow(Flow upstream, MessageInserter mapper) {
    this.upstream = upstream;
    this.mapper = mapper;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // A new HistoryChatCollector is built for each collect call, so separate collections share no
    // collector state.
    Object result = this.upstream.collect(new HistoryChatCollector(collector, this.mapper), continuation);
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      return result; 
    return Unit.INSTANCE;
  }
}
