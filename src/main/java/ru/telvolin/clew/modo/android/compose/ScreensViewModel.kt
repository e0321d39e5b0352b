/*
 * ViewModel owning one screen lifecycle store built on its saved state handle, and clearing that
 * store's owners when cleared.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ScreensViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val screenLifecycleStore: ScreenLifecycleStore = ScreenLifecycleStore(savedStateHandle)

    override fun onCleared() {
        super.onCleared()
        screenLifecycleStore.removeAll()
    }
}
