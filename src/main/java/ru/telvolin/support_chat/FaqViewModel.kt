/*
 * Holds FAQ screen state: a URL computed once at construction from the product id, a visibility
 * flag that starts true, and a mutable isActive flag.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider

class FaqViewModel(
    productId: String,
    urlProvider: FaqUrlProvider
) : ViewModel() {
    private val _url = MutableStateFlow(urlProvider.url(productId))
    val url = _url

    private val _visible = MutableStateFlow(true)
    val visible = _visible

    var isActive: Boolean = false
}
