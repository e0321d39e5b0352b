package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatAvailabilityLambda(private val host: ChatAvailabilityTrigger) {
    suspend operator fun invoke() {
        // Throws ClassCastException if the repository is any other implementation.
        val repository = host.servicesRepository as ChatServicesRepositoryImpl
        val response = withContext(Dispatchers.IO) {
            repository.requestAvailability()
        }

        if (response is HistorySuccess) {
            val serviceNames = response.data.services.map { it.serviceName }

            // The chat counts as available only when CHAT is among the returned services.
            host.listener?.onChatAvailableState(ServiceName.CHAT in serviceNames)
        }

        // On failure the chat is reported unavailable. With no listener, the result is dropped.
        if (response is Failure) {
            host.listener?.onChatAvailableState(false)
        }
    }

}
