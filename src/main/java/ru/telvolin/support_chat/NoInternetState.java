package ru.telvolin.support_chat;

/**
 * State for a missing internet connection.
 */
public final class NoInternetState implements ChatUiState {

    /** Shared instance of this state. */
    public static final NoInternetState instance = new NoInternetState();

    @Override
    public boolean equals(Object other) {
        // Every NoInternetState is equal to every other, which agrees with the constant hashCode.
        return this == other || other instanceof NoInternetState;
    }

    @Override
    public int hashCode() {
        return 1338651156;
    }

    @Override
    public String toString() {
        return "NoInternet";
    }
}
