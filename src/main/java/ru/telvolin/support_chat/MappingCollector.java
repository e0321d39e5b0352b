/*
 * FlowCollector that maps each emitted value through the mapper's transform function before
 * passing it downstream, one value at a time.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final MessageMapper mapper;

    public MappingCollector(FlowCollector flowCollector, MessageMapper messageMapper) {
        this.downstream = flowCollector;
        this.mapper = messageMapper;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object objInvoke = this.mapper.transform.invoke(obj);
        Object objEmit = this.downstream.emit(objInvoke, continuation);
        // Returns the suspension marker when the downstream emit suspended; otherwise returns Unit
        // to signal that the emit finished.
        return objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objEmit : Unit.INSTANCE;
    }
}
