/*
 * Builds ShowImageViewModel for ShowImageFragment by delegating to the object held in the
 * fragment's tagLazy, which is initialized on first access.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Фабрика [ShowImageViewModel] для [ShowImageFragment]
 */
internal class ShowImageViewModelFactory(private val viewModelHolder: ShowImageFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored, so the cast to T holds only when a
        // ShowImageViewModel is asked for.
        @Suppress("UNCHECKED_CAST")
        return viewModelHolder.tagLazy.value.create(ShowImageViewModel::class.java) as T
    }
}
