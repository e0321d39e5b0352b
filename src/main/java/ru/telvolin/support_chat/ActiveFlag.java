package ru.telvolin.support_chat;

/**
 * Subclasses supply isActive; both constructors build the same state.
 */
public abstract class ActiveFlag {
    // The parameter is ignored; delegates to the no-arg constructor.
    public ActiveFlag(int i) {
        this();
    }

    public ActiveFlag() {
    }

    public abstract boolean isActive();
}
