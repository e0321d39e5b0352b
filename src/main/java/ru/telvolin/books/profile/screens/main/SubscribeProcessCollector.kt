/*
 * Turns each process state into resume and repeat button states and emits them, resume first, to
 * the view model.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector

private class SubscribeProcessCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<SubscribeProcessState> {

    override suspend fun emit(value: SubscribeProcessState) {
        // The click does nothing when the state has no subscription, since its list was empty.
        val repeatButton = toRepeatButton(value.subscription, value.repeatProcess) {
            value.subscription?.let { viewModel.onRepeatClick(it.subscription) }
        }
        val resumeButton = toResumeButtonState(value.subscription, value.resumeProcess) {
            value.subscription?.let { viewModel.onResumeClick(it.subscription) }
        }
        viewModel.run {
            resumeSubscribeButtonMutableState.emit(resumeButton)
            repeatSubscribeButtonMutableState.emit(repeatButton)
        }
    }
}
