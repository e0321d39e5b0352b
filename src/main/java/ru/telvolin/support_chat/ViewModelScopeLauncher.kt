/*
 * On each invocation, sends RouteFaq.INSTANCE to the view model's eventChannel, using
 * viewModelScope as the scope.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

internal class ViewModelScopeLauncher(
    private val viewModel: SupportConfigViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.eventChannel.sendToChannel(
            scope = viewModel.viewModelScope,
            value = RouteFaq.INSTANCE,
        )
    }
}
