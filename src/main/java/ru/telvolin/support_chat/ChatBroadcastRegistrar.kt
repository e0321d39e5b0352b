/*
 * Registers a broadcast receiver on the application context for five chat event actions. It also
 * holds a shared flow that replays the latest event to each new subscriber. The receiver is built
 * with a reference to this registrar.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow

class ChatBroadcastRegistrar {

    /**
     * [replay] = 1 - новый подписчик получает последнее событие
     */
    val events = MutableSharedFlow<Any>(replay = 1)

    /**
     * Only intents carrying one of these actions reach the receiver.
     */
    private val filter = IntentFilter().apply {
        addAction("ru.telvolin.chat_app.message_event_action")
        addAction("ru.telvolin.chat_app.settings_event_action")
        addAction("ru.telvolin.chat_app.close_chat_event_action")
        addAction("ru.telvolin.chat_app.file_message_event_action")
        addAction("ru.telvolin.chat_app.buttons_event_action")
    }

    /**
     * No broadcasts reach it until register has been called.
     */
    val receiver = ChatEventReceiver(this)
    fun register(context: Context) {
        // Using the application context means the registration does not hold on to the caller,
        // such as an activity.
        val applicationContext = context.applicationContext
        // RECEIVER_NOT_EXPORTED keeps other apps from sending these broadcasts to it.
        ContextCompat.registerReceiver(
            applicationContext,
            receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
}
