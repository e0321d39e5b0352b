package ru.telvolin.support_chat;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ChatStateFlows {
    /**
     * Creates a mutable state flow holding an empty ConsumableValue.
     */
    public static final MutableStateFlow createInitialState() {
        // Each call creates a new flow whose initial ConsumableValue wraps null.
        return StateFlowKt.MutableStateFlow(new ConsumableValue(null));
    }
}
