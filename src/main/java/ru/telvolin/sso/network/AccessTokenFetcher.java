/*
 * Fetches an access token string from a URL using extra headers and a consent callback, on a
 * worker thread; it can throw I/O, missing-id-token or unauthorized exceptions.
 */
package ru.telvolin.sso.network;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.data.IdTokenNotFoundException;
import ru.telvolin.sso.data.UnauthorizedException;
import ru.telvolin.sso.usecases.ConsentCallback;

public interface AccessTokenFetcher {
    @NotNull
    @WorkerThread
    String fetchAccessToken(@NotNull String url, @NotNull Map<String, String> headers, @NotNull ConsentCallback consentFragment)
            throws IOException, IdTokenNotFoundException, UnauthorizedException;
}
