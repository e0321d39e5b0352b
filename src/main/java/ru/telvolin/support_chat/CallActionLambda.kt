/*
 * Click action for calling support. With exactly one configured number, it sends a PhoneInput
 * event carrying that number on the view model's event channel. Otherwise it sends a
 * RouteItemsList event with every number.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

internal class CallActionLambda(
    private val viewModel: SupportConfigViewModel
) : () -> Unit {
    override fun invoke() {
        // An empty list also takes the list branch, so first() is never called on zero numbers.
        if (viewModel.supportPhoneNumbers.size == 1) {
            viewModel.eventChannel.sendToChannel(viewModel.viewModelScope, PhoneInput(viewModel.supportPhoneNumbers.first().phone.string))
        } else {
            viewModel.eventChannel.sendToChannel(viewModel.viewModelScope, RouteItemsList(viewModel.supportPhoneNumbers))
        }
    }
}
