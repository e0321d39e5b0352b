package ru.telvolin.paysdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory of the view model shared by the screens of the pay activity.
 */
internal object SharedViewModelInjection {

    fun provideSharedViewModelFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(SharedViewModelImpl::class.java)) {
                    return SharedViewModelImpl() as T
                }
                throw IllegalArgumentException("Unknown ViewModel Class")
            }
        }
}
