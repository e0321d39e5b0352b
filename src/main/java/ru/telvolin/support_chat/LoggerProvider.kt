/*
 * Builds a ChatLoggerHolder around the ChatLogger from DefaultsHolder.defaults. getOrNull with a
 * nullable cast lets a missing logger arrive as null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal object LoggerProvider : () -> ChatLoggerHolder {
    override fun invoke(): ChatLoggerHolder {
        return ChatLoggerHolder(
            DefaultsHolder.defaults.getOrNull(typeOf<ChatLogger>()) as ChatLogger?
        )
    }
}
