/*
 * Starts loading appeals unless a load is already in progress.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.update

internal class EnsureLoadedAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.run {
            // The flag is set before the launch, so a call made while loading does nothing.
            if (!isHistoryLoading.value) {
                isHistoryLoading.update { true }
                launchInViewModel(LoadAppealsAction(this))
            }
        }
    }
}
