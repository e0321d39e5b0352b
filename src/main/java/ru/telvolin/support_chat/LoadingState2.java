package ru.telvolin.support_chat;

/**
 * Stateless singleton state. All instances are equal and share one fixed hash.
 */
public final class LoadingState2 implements ChatViewState {

    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingState2;
    }

    @Override
    public final int hashCode() {
        return 1342267679;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
