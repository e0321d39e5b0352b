/*
 * Exposes the current session three ways: a synchronous snapshot, an observable state stream, and
 * a suspending setter that replaces the session.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface CurrentSessionHolder {
    @NotNull
    SessionInfo getSession();

    @NotNull
    StateFlow observeSession();

    Object setCurrentSession(@NotNull SessionInfo sessionInfo, @NotNull Continuation<? super Unit> continuation);
}
