/*
 * Declares one method, provide, whose returned object is marked non-null.
 */
package ru.telvolin.sso.data.api;

import org.jetbrains.annotations.NotNull;

public interface ValueProvider {
    @NotNull
    Object provide();
}
