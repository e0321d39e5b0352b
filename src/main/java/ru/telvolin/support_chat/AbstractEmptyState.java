/*
 * Abstract EmptyStateMarker base; its int constructor ignores the argument and delegates to the
 * no-arg constructor.
 */
package ru.telvolin.support_chat;

public abstract class AbstractEmptyState implements EmptyStateMarker {
    public AbstractEmptyState(int marker) {
        this();
    }

    public AbstractEmptyState() {
    }
}
