package ru.telvolin.sso.network;

import org.jetbrains.annotations.NotNull;

public interface AuthResultListener {

    /**
     * Receives the finished authorization request, which is marked not-null.
     */
    void onResult(@NotNull StartAuthorizeEvent result);

    /**
     * The name AccountsBottomDialog sends the start-of-authorization event by.
     */
    default void send(@NotNull StartAuthorizeEvent event) {
        onResult(event);
    }
}
