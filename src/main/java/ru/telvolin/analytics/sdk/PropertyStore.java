/*
 * Library-internal lookup: contains answers per key with a boxed Boolean, and findAll returns a
 * raw list for a given session.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface PropertyStore {
    Boolean contains(@NotNull String key);

    ArrayList findAll(@NotNull SessionInfo sessionInfo);
}
