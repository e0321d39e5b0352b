/*
 * Handles a JSON string for a named method on a worker thread and may throw JSONException.
 */
package ru.telvolin.sso.usecases;

import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface JsonResponseHandler {
    @WorkerThread
    void handleJsonResponse(@NotNull String method, @NotNull String jsonValue) throws JSONException;
}
