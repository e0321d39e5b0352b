/*
 * Callback that stores the latest fetch count in the chat fragment's view model state.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.update

internal class ViewStateSetter(
    private val fragment: ChatFragment,
) : (Int) -> Unit {
    override fun invoke(fetchCount: Int) {
        fragment.viewModel.fetchCount.update { fetchCount }
    }
}
