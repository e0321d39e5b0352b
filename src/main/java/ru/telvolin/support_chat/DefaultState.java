/*
 * Singleton ChatInputPanelState, built through the superclass int constructor with 0.
 */
package ru.telvolin.support_chat;

public final class DefaultState extends ChatInputPanelState {
    public static final DefaultState INSTANCE = new DefaultState();

    public DefaultState() {
        super(0);
    }
}
