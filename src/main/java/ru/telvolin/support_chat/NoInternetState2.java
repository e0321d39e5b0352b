package ru.telvolin.support_chat;

/**
 * Stateless singleton state. All instances are equal and share one fixed hash.
 */
public final class NoInternetState2 implements ChatViewState {

    public static final NoInternetState2 INSTANCE = new NoInternetState2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NoInternetState2;
    }

    @Override
    public final int hashCode() {
        return -1622722209;
    }

    @Override
    public final String toString() {
        return "NoInternet";
    }
}
