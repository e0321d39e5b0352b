/*
 * Ties chat teardown to the host view model's lifetime: it logs the SDK version on creation and,
 * when cleared, refreshes the chat and clears SDK dependencies.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class HostViewModel(
    private val exitChatUseCase: ChatRefresher,
    private val logger: ChatLogger?
) : ViewModel() {

    /**
     * Captured at construction so teardown clears dependencies only if the SDK instance is still
     * the same one.
     */
    private val instanceId: SupportSdk.InstanceId = SupportSdk.instanceId

    init {
        logger?.d(message = "ChatSDK version: 3.2.2")
    }

    private suspend fun stopChat() {
        exitChatUseCase.refreshChat()
        logger?.d(message = "HostViewModel::stopChat", tag = "HostViewModel")

        if (instanceId == SupportSdk.instanceId) {
            SupportSdk.clearDependencies()
        }
    }

    override fun onCleared() {
        super.onCleared()

        GlobalScope.launch(Dispatchers.Main.immediate) {
            stopChat()
        }
    }
}
