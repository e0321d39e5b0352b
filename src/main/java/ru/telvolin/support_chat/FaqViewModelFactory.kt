/*
 * Supplies a FaqViewModel built from the product id and URL provider for whatever class is asked
 * for, cast unchecked to the requested type.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider

class FaqViewModelFactory(
    private val productId: String,
    private val urlProvider: FaqUrlProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FaqViewModel(productId, urlProvider) as T
}
