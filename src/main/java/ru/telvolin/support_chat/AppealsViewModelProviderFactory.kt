/*
 * Builds AppealsViewModel from the fragment's own viewModelFactory, whatever model class is
 * requested. The result is then cast to the requested type.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class AppealsViewModelProviderFactory(
    private val fragment: AppealsFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.viewModelFactory.create(AppealsViewModel::class.java) as T
    }
}
