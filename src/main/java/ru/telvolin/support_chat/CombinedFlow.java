/*
 * Presents several flows as one. On collection, it hands them all to the coroutines library's
 * combine machinery, which emits a combined value from the latest item of each flow.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {
  public final Flow[] flows;

  public CombinedFlow(Flow[] flows) {
    this.flows = flows;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Flow[] arrayOfFlow = this.flows;
    Object result = CombineKt.combineInternal(collector, arrayOfFlow, new FlowArrayFactory(arrayOfFlow), new CombineTransform(null), continuation);
    // Passes the suspension marker back when collection suspends; otherwise it reports completion
    // as Unit.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      return result; 
    return Unit.INSTANCE;
  }
}
