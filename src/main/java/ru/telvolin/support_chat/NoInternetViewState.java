/*
 * Stateless "NoInternet" chat view state shared through INSTANCE; equals accepts any
 * NoInternetViewState.
 */
package ru.telvolin.support_chat;

public final class NoInternetViewState implements ChatViewState {

    public static final NoInternetViewState INSTANCE = new NoInternetViewState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NoInternetViewState;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances compare equal.
        return -1622722209;
    }

    @Override
    public final String toString() {
        return "NoInternet";
    }
}
