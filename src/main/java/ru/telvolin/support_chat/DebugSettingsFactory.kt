/*
 * Creates a DebugSettingsHolder from the defaults container. ChatDebugSettings is optional and may
 * be null, while DateTimeHelper is always resolved as a required dependency.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

object DebugSettingsFactory : () -> DebugSettingsHolder {
    override fun invoke(): DebugSettingsHolder {
        val container = DefaultsHolder.defaults
        return DebugSettingsHolder(
            container.resolveOrNull(typeOf<ChatDebugSettings>()) as ChatDebugSettings?,
            container.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper
        )
    }
}
