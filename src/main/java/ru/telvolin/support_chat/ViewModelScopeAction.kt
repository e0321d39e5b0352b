/*
 * On each invoke, sends RouteAppeals.INSTANCE through the view model's event channel within its
 * viewModelScope.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

internal class ViewModelScopeAction(
    private val viewModel: SupportConfigViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.eventChannel.sendToChannel(
            viewModel.viewModelScope,
            RouteAppeals.INSTANCE
        )
    }
}
