/** Stand-in for the Cast framework's CastContext: this host has no Google Play services, so it can't be had. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class CastContext {
    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    /** Throws, as the real one does when Google Play services are missing. */
    public static CastContext getSharedInstance(Context context) {
        throw new IllegalStateException("Google Play services are not available: no Cast context");
    }

    public static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        return Task.forException(new IllegalStateException("Google Play services are not available: no Cast context"));
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
