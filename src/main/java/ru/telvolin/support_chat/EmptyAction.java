/*
 * Shared single instance of an AbstractEmptyState, constructed with argument 0.
 */
package ru.telvolin.support_chat;

public final class EmptyAction extends AbstractEmptyState {
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }
}
