/*
 * Flow that, on each collect, collects the upstream through a MappingFlowCollector built from the
 * downstream collector and the survey repository, so nothing runs until collection.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
	public final Flow upstream;
	public final SurveyRepository transformer;

	public MappedFlow(Flow upstream, SurveyRepository transformer) {
		this.upstream = upstream;
		this.transformer = transformer;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		Object result = this.upstream.collect(new MappingFlowCollector(collector, this.transformer), continuation);
		// The suspension marker is passed back unchanged so the caller suspends; any other
		// completion result is replaced with Unit.
		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}
}
