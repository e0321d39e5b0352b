package ru.telvolin.books.compose.clew

import androidx.lifecycle.ViewModel

internal class ScreensViewModel : ViewModel() {

    val screenLifecycleStore = ScreenLifecycleStore()

    override fun onCleared() {
        super.onCleared()
        // Every screen owner is dropped when this ViewModel is cleared.
        screenLifecycleStore.removeAll()
    }

}
