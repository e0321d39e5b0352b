/*
 * Bundles composition-local values to provide together with a dispose callback; Empty holds
 * neither.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.compose.runtime.ProvidedValue

data class ScreenLifecycleHooks(
    val providers: List<ProvidedValue<*>> = emptyList(),
    val onDispose: () -> Unit = {}
) {
    companion object {
        val Empty: ScreenLifecycleHooks = ScreenLifecycleHooks()
    }
}
