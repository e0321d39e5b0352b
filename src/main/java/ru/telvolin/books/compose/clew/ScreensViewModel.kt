/*
 * Holds one ScreenLifecycleStore inside a ViewModel and drops all its owners when the model is
 * cleared.
 */
package ru.telvolin.books.compose.clew

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class ScreensViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val screenLifecycleStore = ScreenLifecycleStore(savedStateHandle)

    override fun onCleared() {
        super.onCleared()
        screenLifecycleStore.removeAll()
    }

}
