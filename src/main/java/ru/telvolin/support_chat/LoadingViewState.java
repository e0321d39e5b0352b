/*
 * Stateless "Loading" chat view state shared through INSTANCE; equals accepts any
 * LoadingViewState.
 */
package ru.telvolin.support_chat;

public final class LoadingViewState implements ChatViewState {

    public static final LoadingViewState INSTANCE = new LoadingViewState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingViewState;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances compare equal.
        return 1342267679;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
