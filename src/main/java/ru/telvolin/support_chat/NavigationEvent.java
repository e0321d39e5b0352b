package ru.telvolin.support_chat;

/**
 * An event for {@link ChatNavigator}: {@link ForwardCommand} opens a screen, {@link ZeroPriority} goes back.
 */
public abstract class NavigationEvent {

    /**
     * flags is ignored, so this behaves like the no-argument constructor.
     */
    public NavigationEvent(int flags) {
        this();
    }

    public NavigationEvent() {
    }
}
