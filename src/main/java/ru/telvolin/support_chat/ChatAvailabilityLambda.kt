/*
 * Fetches the config on the IO dispatcher and reports chat availability to the host's listener, if
 * one is set.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatAvailabilityLambda(private val host: ChatAvailabilityTrigger) {
    suspend operator fun invoke() {
        val repository = host.configRepository
        val response = withContext(Dispatchers.IO) {
            repository.fetchConfig()
        }

        if (response is ApiCallResult.Success) {
            val serviceNames = response.data.services.map { it.serviceName }

            // True only when some service in the config is named CHAT; without a listener the
            // result is dropped.
            host.listener?.onChatAvailable(ServiceName.CHAT in serviceNames)
        }

        if (response is ErrorResult) {
            host.listener?.onChatAvailable(false)
        }
    }

}
