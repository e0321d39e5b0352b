/*
 * Flow collector that ignores each emitted value and, for every emission, reports a
 * SendMessageSuccess event through the view model's supportAppMetrica.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import ru.telvolin.support_chat.analytics.ChatMetricaEvent;

public final class SendMessageSuccessCollector implements FlowCollector {
    public final ChatViewModel viewModel;

    public SendMessageSuccessCollector(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = this.viewModel.supportAppMetrica.forwardEvent(ChatMetricaEvent.SendMessageSuccess.INSTANCE);
        // A suspension marker from forwardEvent is passed up so the collector suspends; any other
        // result completes with Unit.
        return unit != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : unit;
    }
}
