package ru.telvolin.support_chat;

/**
 * State for a successful outcome.
 */
public final class SuccessState implements ChatUiState {

    /** A single, reusable instance to indicate a successful outcome. */
    public static final SuccessState instance = new SuccessState();

    @Override
    public boolean equals(Object other) {
        // Every SuccessState is equal to every other, which agrees with the constant hashCode.
        return this == other || other instanceof SuccessState;
    }

    @Override
    public int hashCode() {
        // Any change must stay consistent with equals.
        return -327447727;
    }

    @Override
    public String toString() {
        return "Success";
    }
}
