/*
 * Chat UI state carrying a single boolean flag that is fixed at construction.
 */
package ru.telvolin.support_chat;

public final class BooleanUiState implements ChatUiState {
    public final boolean enabled;

    public BooleanUiState(boolean z) {
        this.enabled = z;
    }
}
