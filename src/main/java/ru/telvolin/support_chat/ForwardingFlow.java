/*
 * Wraps an upstream flow so that each collection passes its items through a fresh EventCollector
 * wrapped around the downstream collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingFlow implements Flow {
  public final Flow upstream;

  public ForwardingFlow(Flow upstream) {
    this.upstream = upstream;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object result = this.upstream.collect(new EventCollector(collector), continuation);
    // Returns the suspension marker unchanged when collection suspends, and Unit once the upstream
    // completes.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      return result; 
    return Unit.INSTANCE;
  }
}
