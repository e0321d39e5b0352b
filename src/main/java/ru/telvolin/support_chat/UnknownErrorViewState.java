/*
 * Singleton ChatViewState that ChatStateCollector3 stores into the history state; equals matches
 * any UnknownErrorViewState, hashCode is constant, and toString reads "UnknownError".
 */
package ru.telvolin.support_chat;

public final class UnknownErrorViewState implements ChatViewState {
    public static final UnknownErrorViewState INSTANCE = new UnknownErrorViewState();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UnknownErrorViewState) && true;
    }

    @Override
    public int hashCode() {
        return -1529787941;
    }

    @Override
    public String toString() {
        return "UnknownError";
    }
}
