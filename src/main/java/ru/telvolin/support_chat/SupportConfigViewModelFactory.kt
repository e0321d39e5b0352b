/*
 * A ViewModelProvider.Factory that builds a SupportConfigViewModel from the given support phone
 * numbers and config use case.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

class SupportConfigViewModelFactory(
    private val supportPhoneNumbers: List<PhoneNumberItem>,
    private val loadSupportConfigUseCase: LoadSupportConfigUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; each call returns a new SupportConfigViewModel cast unchecked
        // to T.
        return SupportConfigViewModel(supportPhoneNumbers, loadSupportConfigUseCase) as T
    }
}
