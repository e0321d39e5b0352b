/*
 * Collects ConnectionState values and updates the shared ChatViewModel. One state triggers history
 * loading, and two others replace the view model's history state with an error marker.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatStateCollector3 implements FlowCollector {
    public final ChatViewModel viewModel;

    public ChatStateCollector3(ChatViewModel chatViewModel2) {
        this.viewModel = chatViewModel2;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        // Ordinal 1 loads history, 2 sets UnknownErrorViewState and 4 sets IdTokenError. Other
        // ordinals do nothing, and reordering ConnectionState changes this mapping.
        int i = ((ConnectionState) o).ordinal();
        if (i != 1) {
            if (i == 2) {
                MutableStateFlow historyState = this.viewModel._historyState;
                // Retries compareAndSet until it wins, so the error state is set even if another
                // coroutine writes the flow meanwhile; the previous value is discarded.
                do {
                } while (!historyState.compareAndSet(historyState.getValue(), UnknownErrorViewState.INSTANCE));
            } else if (i == 4) {
                MutableStateFlow historyState2 = this.viewModel._historyState;
                do {
                } while (!historyState2.compareAndSet(historyState2.getValue(), IdTokenError.INSTANCE));
            }
        } else {
            // The history load may suspend; returning COROUTINE_SUSPENDED hands control back to
            // the caller, which resumes this coroutine later through continuation.
            Object result = ChatViewModel.loadHistoryWithLoader(this.viewModel, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
