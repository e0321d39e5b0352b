/*
 * Stateless home screen loading state: every LoadingPlaceholderState equals every other, and the
 * fixed hash keeps hashing consistent with that; toString gives "Loading".
 */
package ru.telvolin.support_chat;

public final class LoadingPlaceholderState implements HomeScreenState {
    public static final LoadingPlaceholderState instance = new LoadingPlaceholderState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingPlaceholderState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -541184280;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
