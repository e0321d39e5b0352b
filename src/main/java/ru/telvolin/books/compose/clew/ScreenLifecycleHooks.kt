/*
 * Pairs composition-local values provided around a screen's content with a dispose callback; Empty
 * provides nothing and does nothing.
 */
package ru.telvolin.books.compose.clew

import androidx.compose.runtime.ProvidedValue

public data class ScreenLifecycleHooks(
    val providers: List<ProvidedValue<*>> = emptyList(),
    val onDispose: () -> Unit = {},
) {
    public companion object {
        public val Empty: ScreenLifecycleHooks = ScreenLifecycleHooks()
    }
}
