/*
 * Flow that, on each collect, collects its upstream through a WrappedFlowCollector built from the
 * downstream collector and the transformer, so nothing runs until collection.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow2 implements Flow {
	public final Flow upstream;
	public final WrappedFlowTransformer transformer;

	public WrappedFlow2(Flow upstream, WrappedFlowTransformer transformer) {
		this.upstream = upstream;
		this.transformer = transformer;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		Object result = this.upstream.collect(new WrappedFlowCollector(collector, this.transformer), continuation);
		// A COROUTINE_SUSPENDED result is returned as is so the coroutine resumes later; a
		// finished collection returns Unit.
		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}
}
