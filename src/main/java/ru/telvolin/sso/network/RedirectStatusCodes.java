/*
 * Keeps four HTTP status codes, 302, 301, 303 and 200, in one set that is built once when the
 * class loads.
 */
package ru.telvolin.sso.network;

import java.net.HttpURLConnection;
import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class RedirectStatusCodes {
    /**
     * Redirect and success HTTP status codes.
     */
    @NotNull
    public static final Set<Integer> redirectStatusCodes =
            SetsKt.setOf(
                    HttpURLConnection.HTTP_MOVED_TEMP,
                    HttpURLConnection.HTTP_MOVED_PERM,
                    HttpURLConnection.HTTP_SEE_OTHER,
                    HttpURLConnection.HTTP_OK
            );

    /**
     * Returns the same instance as the field, typed as a raw Set, so callers lose the Integer
     * element type.
     */
    public static final Set getRedirectStatusCodes() {
        return redirectStatusCodes;
    }
}
