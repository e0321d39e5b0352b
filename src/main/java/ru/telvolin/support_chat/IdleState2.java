/*
 * Idle chat view-model state with one shared INSTANCE, built with flags 0.
 */
package ru.telvolin.support_chat;

public final class IdleState2 extends ChatViewModelBase {

    public static final IdleState2 INSTANCE = new IdleState2();

    public IdleState2() {
        super(0);
    }
}
