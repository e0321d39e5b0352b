/*
 * Provides a ViewModelProvider.Factory that can build only ScanCardRootFragmentViewModelImpl.
 */
package ru.telvolin.paysdk.presentation.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory of the card scan root screen's view model, which needs no dependencies.
 */
internal object ScanCardRootFragmentViewModelInjection {

    fun provideScanCardRootFragmentViewModelFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // The unchecked cast holds because the class check below has already passed.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // isAssignableFrom lets a request for the Impl class or any of its supertypes
                // succeed.
                if (modelClass.isAssignableFrom(ScanCardRootFragmentViewModelImpl::class.java)) {
                    return ScanCardRootFragmentViewModelImpl() as T
                }
                // A request for any other class fails here.
                throw IllegalArgumentException("Unknown ViewModel Class")
            }
        }
}
