package ru.telvolin.books.dagger

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Returns the [VM] kept by the current ViewModelStoreOwner, creating it with [creator] (usually a
 * Dagger assisted factory) the first time.
 */
@Composable
inline fun <reified VM : ViewModel> daggerViewModel(
    key: String? = null,
    crossinline creator: () -> VM,
): VM = viewModel(
    key = key,
    factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
    },
)
