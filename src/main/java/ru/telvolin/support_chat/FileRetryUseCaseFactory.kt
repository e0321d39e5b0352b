/*
 * Creates a FileRetryUseCase from the shared ChatStore and ChatFileUtils in the defaults
 * container, resolved again on each invocation.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object FileRetryUseCaseFactory : () -> FileRetryUseCase {
    override fun invoke(): FileRetryUseCase {
        val container = DefaultsHolder.defaults
        return FileRetryUseCase(
            container.resolve(typeOf<ChatStore>()) as ChatStore,
            container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
    }
}
