/*
 * start and destroy bracket the authorizer's use, and startRequest submits an AuthRequest together
 * with an AuthFormCallback.
 */
package ru.telvolin.sso.usecases;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.network.AuthFormCallback;
import ru.telvolin.sso.network.AuthRequest;

public interface SeamlessAuthorizer {
    void start();

    void destroy();

    void startRequest(@NotNull AuthRequest request, @NotNull AuthFormCallback callback);
}
