package ru.telvolin.sso.usecases;

import androidx.annotation.WorkerThread;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.data.SSOAccount;

/**
 * requestAuth blocks the calling thread and returns a plain non-null Object, so callers must cast
 * it. Only account may be null.
 */
public interface AuthUseCase {
    /**
     * Start the new authorization request for the given arguments.
     *
     * @param clientId    application client identifier
     * @param redirectUrl URL to redirect to after successful authorization
     * @param authJson    initial authorization json
     * @param scopes      additional scopes
     * @param account     account to use, may be null
     * @return authorization result
     */
    @WorkerThread
    @NotNull
    Object requestAuth(@NotNull String clientId, @NotNull String redirectUrl, @NotNull String authJson, @NotNull List<String> scopes, SSOAccount account);
}
