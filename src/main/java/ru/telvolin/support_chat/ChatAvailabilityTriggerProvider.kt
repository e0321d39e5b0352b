/*
 * Builds a ChatAvailabilityTrigger from DefaultsHolder.defaults on each call. The config
 * repository and lifecycle listener are looked up with get, while the availability listener uses
 * getOrNull and may be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener

object ChatAvailabilityTriggerProvider : () -> ChatAvailabilityTrigger {

    override operator fun invoke(): ChatAvailabilityTrigger {
        val scope = DefaultsHolder.defaults
        return ChatAvailabilityTrigger(
            configRepository = scope.get(typeOf<ConfigRepositoryContract>()) as ConfigRepository,
            listener = scope.getOrNull(typeOf<ChatAvailableListener>()) as ChatAvailableListener?,
            dispatchers = scope.get(typeOf<ChatLifecycleListener>()) as ChatLifecycleListener
        )
    }

}
