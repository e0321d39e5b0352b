/*
 * Wraps an upstream flow so that each collection routes items through a ConvertingCollector built
 * with the given repository before they reach the downstream collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertingFlow implements Flow {
  public final ClientFileMessageRepository converter;

  public final Flow upstream;

  public ConvertingFlow(Flow upstream, ClientFileMessageRepository converter) {
    this.upstream = upstream;
    this.converter = converter;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // A new ConvertingCollector is created for each collect call, so separate collections share no
    // collector state.
    Object result = this.upstream.collect(new ConvertingCollector(collector, this.converter), continuation);
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      return result; 
    return Unit.INSTANCE;
  }
}
