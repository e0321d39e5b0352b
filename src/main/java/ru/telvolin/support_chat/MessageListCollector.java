/*
 * Forwards each list emitted by a flow into the ChatViewModel's messagesChannel, passing the
 * caller's continuation through.
 */
package ru.telvolin.support_chat;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class MessageListCollector implements FlowCollector {
    public final ChatViewModel viewModel;

    public MessageListCollector(ChatViewModel chatViewModel2) {
        this.viewModel = chatViewModel2;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        Object result = this.viewModel.messagesChannel.emit(list, continuation);
        // A suspended emit returns COROUTINE_SUSPENDED, which must be passed up unchanged; a
        // completed emit is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
