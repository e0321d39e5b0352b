/*
 * Zero-argument callback that emits ChatAction.OnReloadButtonTap from a coroutine launched through
 * the fragment's view model.
 */
package ru.telvolin.support_chat

internal class ReloadChatAction(private val fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.launchInViewModel {
            fragment.viewModel.emitChatAction(ChatAction.OnReloadButtonTap)
        }
    }
}
