/*
 * Per-screen lifecycle contract whose defaults return empty hooks and ignore start and stop, so
 * implementers override only what they need.
 */
package ru.telvolin.books.compose.clew

import android.content.Context

public interface ScreenLifecycleOwner {
    public fun getHooks(context: Context): ScreenLifecycleHooks {
        return ScreenLifecycleHooks.Empty
    }

    public fun onStart() {}

    public fun onStop() {}
}
