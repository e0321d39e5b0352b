package ru.telvolin.support_chat;

/**
 * Items expose a key and a timestamp. The int constructor ignores flags.
 */
public abstract class IdentifiedItem2 {

    public IdentifiedItem2(int flags) {
        this();
    }

    public IdentifiedItem2() {
    }

    public abstract String getKey();

    public abstract long getTimestamp();
}
