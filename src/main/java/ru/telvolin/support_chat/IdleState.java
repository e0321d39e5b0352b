/*
 * Singleton ChatInputPanelState, built through the superclass int constructor with 0.
 */
package ru.telvolin.support_chat;

public final class IdleState extends ChatInputPanelState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(0);
    }
}
