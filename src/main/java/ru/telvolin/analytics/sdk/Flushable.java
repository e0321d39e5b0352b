/*
 * Library-internal single-method contract; flush takes nothing and returns nothing.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface Flushable {
    void flush();
}
