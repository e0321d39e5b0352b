/*
 * Stateless chat UI loading state: all instances are equal and share one fixed hash. Its toString
 * is also "Loading", so logs distinguish it only by type.
 */
package ru.telvolin.support_chat;

public final class LoadingStateObject implements ChatUiState {
    public static final LoadingStateObject instance = new LoadingStateObject();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingStateObject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1876372618;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
