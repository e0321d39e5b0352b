package ru.telvolin.sso.network;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.data.IdTokenNotFoundException;
import ru.telvolin.sso.data.ShowConsentFormException;

/**
 * Blocking id-token fetch, so callers must stay off the main thread. It can also throw
 * ShowConsentFormException, and headers is not marked not-null.
 */
public interface IdTokenFetcher {
    /**
     * Perform synchronous http request to the given @param[url] with common headers and @param[headers].  Returns the
     * checked result from the network.  NOTE: synchronously blocks the caller thread, so must be run in the background
     * thread only.
     *
     * @param url      absolute url to perform the http-request.
     * @param headers  additional headers to add.
     * @return idToken fetched from network
     * @throws IOException              in case of the network error
     * @throws IdTokenNotFoundException in case there is no such cookie
     */
    @NotNull
    @WorkerThread
    public String fetchIdToken(@NotNull String url, Map<String, String> headers)
            throws IOException, IdTokenNotFoundException, ShowConsentFormException;
}
