package ru.telvolin.support_chat;

/**
 * A NavigationEvent built with 0; INSTANCE is the shared instance.
 */
public final class ZeroPriority extends NavigationEvent {
    public static final ZeroPriority INSTANCE = new ZeroPriority();

    public ZeroPriority() {
        super(0);
    }
}
