/*
 * Stateless ChatViewState singleton printed as "HistoryError"; equality is by type, so any
 * HistoryErrorState equals INSTANCE, and hashCode returns one fixed constant consistent with that.
 */
package ru.telvolin.support_chat;

public final class HistoryErrorState implements ChatViewState {
    public static final HistoryErrorState INSTANCE = new HistoryErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HistoryErrorState;
    }

    @Override
    public final int hashCode() {
        return 2122362833;
    }

    @Override
    public final String toString() {
        return "HistoryError";
    }
}
