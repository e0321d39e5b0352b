package ru.telvolin.clew.modo.android.compose

import java.util.concurrent.ConcurrentHashMap

class ScreenLifecycleStore {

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
    }

    fun removeAll() {
        owners.clear()
    }
}
