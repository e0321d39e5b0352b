/*
 * Stateless ChatViewState singleton printed as "Content"; equality is by type, so any ContentState
 * equals INSTANCE, and hashCode returns one fixed constant to stay consistent with that.
 */
package ru.telvolin.support_chat;

public final class ContentState implements ChatViewState {
    public static final ContentState INSTANCE = new ContentState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ContentState;
    }

    @Override
    public final int hashCode() {
        return 1957147740;
    }

    @Override
    public final String toString() {
        return "Content";
    }
}
