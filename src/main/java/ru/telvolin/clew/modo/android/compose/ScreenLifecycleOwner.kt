/*
 * Contract whose defaults give empty hooks and no-op start and stop callbacks.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.compose.runtime.Composable

interface ScreenLifecycleOwner {
    @Composable
    fun getHooks(): ScreenLifecycleHooks = ScreenLifecycleHooks.Empty
    fun onStart() {}
    fun onStop() {}
}
