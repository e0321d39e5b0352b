package ru.telvolin.support_chat;

/**
 * Shared single instance of an AbstractChatBase, constructed with argument 0.
 */
public final class EmptyLambda extends AbstractChatBase {
    public static final EmptyLambda instance = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }
}
