/*
 * Receives the StartAuthorizeEvent that is delivered as an authorization result.
 */
package ru.telvolin.sso.network;

import org.jetbrains.annotations.NotNull;

public interface AuthResultListener {

    void onResult(@NotNull StartAuthorizeEvent result);
}
