package ru.telvolin.clew.modo.android.compose

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.ConcurrentHashMap

/**
 * [savedStates] keeps the saved state registry of each screen's owner under the screen key, so
 * it outlives process death.
 */
class ScreenLifecycleStore(val savedStates: SavedStateHandle) {

    private val owners = ConcurrentHashMap<String, ScreenLifecycleOwner>()

    fun get(id: String, factory: (String) -> ScreenLifecycleOwner): ScreenLifecycleOwner {
        val element = owners[id]
        return if (element != null) {
            element
        } else {
            val owner = factory(id)
            // If another thread stored an owner first, that one is returned and this new one is
            // dropped.
            owners.putIfAbsent(id, owner) ?: owner
        }
    }

    fun remove(id: String) {
        owners.remove(id)
        savedStates.clearSavedStateProvider(id)
        savedStates.remove<Bundle>(id)
    }

    fun removeAll() {
        owners.clear()
    }
}
