/*
 * Singleton error UI state. equals accepts any UnknownErrorState instance, hashCode is a fixed
 * constant so equal objects hash alike, and toString gives UnknownError.
 */
package ru.telvolin.support_chat;

public final class UnknownErrorState implements ErrorState, ChatUiState {
    public static final UnknownErrorState INSTANCE = new UnknownErrorState();

    @Override
    public final String toString() {
        return "UnknownError";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UnknownErrorState);
    }

    @Override
    public final int hashCode() {
        return 1081665872;
    }
}
