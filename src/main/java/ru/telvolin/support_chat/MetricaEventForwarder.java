/*
 * Passes analytics events on to an optional SupportMetricaEventHandler and drops them when no
 * handler is set.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;

import ru.telvolin.support_chat.analytics.ChatMetricaEvent;
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler;

public final class MetricaEventForwarder {
    public final SupportMetricaEventHandler handler;

    public MetricaEventForwarder(SupportMetricaEventHandler handler) {
        this.handler = handler;
    }

    public final Unit forwardEvent(ChatMetricaEvent event) {
        // A null handler is allowed and turns forwarding into a no-op. Unit is returned either
        // way.
        if (handler != null) {
            handler.onMetricaEvent(event);
        }
        return Unit.INSTANCE;
    }
}
