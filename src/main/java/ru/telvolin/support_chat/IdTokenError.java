/*
 * Stateless ChatViewState kept as a single INSTANCE; equals holds for any IdTokenError object, so
 * all equal objects share the constant hashCode.
 */
package ru.telvolin.support_chat;

public final class IdTokenError implements ChatViewState {
    public static final IdTokenError INSTANCE = new IdTokenError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof IdTokenError;
    }

    @Override
    public final int hashCode() {
        return -1048251129;
    }

    @Override
    public final String toString() {
        return "IdTokenError";
    }
}
