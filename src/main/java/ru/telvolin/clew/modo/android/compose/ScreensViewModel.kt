package ru.telvolin.clew.modo.android.compose

import androidx.lifecycle.ViewModel

class ScreensViewModel : ViewModel() {

    val screenLifecycleStore: ScreenLifecycleStore = ScreenLifecycleStore()

    override fun onCleared() {
        super.onCleared()
        // Owners are dropped only when this view model is cleared.
        screenLifecycleStore.removeAll()
    }
}
