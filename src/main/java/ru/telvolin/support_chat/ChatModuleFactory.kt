/*
 * Builds a new ChatInteractorImpl on each invoke, resolving its six dependencies by type from
 * DefaultsHolder.defaults.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatModuleFactory : Function0<ChatInteractorImpl> {
    override fun invoke(): ChatInteractorImpl {
        // Arguments are positional, so their order must match the constructor, and a value of the
        // wrong type fails at its cast.
        return ChatInteractorImpl(
            DefaultsHolder.defaults.resolve(typeOf<ChatRepository>()) as ChatRepository,
            DefaultsHolder.defaults.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils,
            DefaultsHolder.defaults.resolve(typeOf<IdGenerator>()) as IdGenerator,
            DefaultsHolder.defaults.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper,
            DefaultsHolder.defaults.resolve(typeOf<ChatFileSaver>()) as ChatFileSaver,
            DefaultsHolder.defaults.resolve(typeOf<FileAttachmentSaver>()) as FileAttachmentSaver
        )
    }
}
