/*
 * Returns the ChatLogger registered in DefaultsHolder.defaults, or null when getOrNull finds none.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object ChatLoggerProvider : () -> ChatLogger? {
    override operator fun invoke(): ChatLogger? = DefaultsHolder.defaults.getOrNull(typeOf<ChatLogger>()) as ChatLogger?
}
