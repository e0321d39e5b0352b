/*
 * Keeps the latest push token and message in state flows written by the messaging service.
 * Observers skip the initial empty token and null message. A new collector gets only the latest
 * value, and an equal repeat is not emitted again.
 */
package ru.telvolin.books.metrics.push

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class PushProvider {
    private val pushTokenFlow = MutableStateFlow("")
    private val messageFlow = MutableStateFlow<RemoteMessage?>(null)
    fun observeMessageData(): Flow<RemoteMessage> {
        return messageFlow.filterNotNull()
    }

    fun observePushToken(): Flow<String> {
        return pushTokenFlow.filter { it.isNotEmpty() }
    }

    internal suspend fun onNewToken(token: String) {
        pushTokenFlow.emit(token)
    }

    internal suspend fun onMessageReceived(remoteMessage: RemoteMessage) {
        messageFlow.emit(remoteMessage)
    }
}
