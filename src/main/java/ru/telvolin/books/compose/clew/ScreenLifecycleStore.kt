package ru.telvolin.books.compose.clew

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.ConcurrentHashMap

import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.logger.Logger

/**
 * Хранилище сущностей привязанных к текущему - [ScreenKey].
 *
 * [savedStates] keeps the saved state registry of each screen's owner under the key's value, so
 * it outlives process death.
 */
public class ScreenLifecycleStore(public val savedStates: SavedStateHandle) {

    private val owners = ConcurrentHashMap<ScreenKey, ScreenLifecycleOwner>()

    operator fun get(screenKey: ScreenKey): ScreenLifecycleOwner? {
        return owners[screenKey]
    }

    fun getOrPut(
        screenKey: ScreenKey,
        factory: (ScreenKey) -> ScreenLifecycleOwner
    ): ScreenLifecycleOwner {
        // Kotlin's getOrPut on a ConcurrentMap never replaces an existing entry, but under
        // contention the factory may run and log without its owner being kept.
        return owners.getOrPut(screenKey) {
            factory(screenKey)
                .also { Logger.debug("CLEW", "Create store for $screenKey") }
        }
    }

    fun remove(screenKey: ScreenKey) {
        owners.remove(screenKey)
        savedStates.clearSavedStateProvider(screenKey.value)
        savedStates.remove<Bundle>(screenKey.value)
    }

    fun removeAll() {
        owners.clear()
    }

}
