/*
 * Builds a PhotoAttachViewModelFactory from dependencies looked up by type in the shared defaults
 * registry. The three required ones come from get; the logger comes from find and may be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal object PhotoAttachViewModelFactoryProvider : () -> PhotoAttachViewModelFactory {
    override fun invoke() = PhotoAttachViewModelFactory(
        DefaultsHolder.defaults.get(typeOf<ChatFileStorage>()) as ChatFileStorage,
        DefaultsHolder.defaults.get(typeOf<ChatLifecycleListener>()) as AppDispatchers,
        DefaultsHolder.defaults.get(typeOf<ChatFileUtils>()) as ChatFileUtils,
        DefaultsHolder.defaults.find(typeOf<ChatLogger>()) as ChatLogger?,
    )
}
