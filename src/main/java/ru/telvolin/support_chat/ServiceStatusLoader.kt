/*
 * Loads the chat service status on the IO dispatcher. When the status carries auth features, it
 * emits an update-buttons event through the view model's channel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceStatusLoader(private val viewModel: ChatViewModel) {
    suspend fun loadStatus() {
        val repository = viewModel.akHolder.repository as ServiceStatusRepository
        val serviceStatus = withContext(Dispatchers.IO) {
            repository.loadServiceStatus(ServiceName.CHAT)
        }
        // A null status, feature group or feature list skips the emit entirely.
        val authFeatures = serviceStatus?.groupWithFeatures?.authFeatures
        authFeatures?.let { viewModel.fileDownloadEventsChannel.tryEmit(Chat2State.UpdateButtonsEvent(it)) }
    }
}
