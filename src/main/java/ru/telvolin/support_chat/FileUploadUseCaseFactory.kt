/*
 * Creates a FileUploadUseCase from the shared ChatStore and ChatFileUtils in the defaults
 * container, resolved again on each invocation.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object FileUploadUseCaseFactory : () -> FileUploadUseCase {
    override fun invoke(): FileUploadUseCase {
        val container = DefaultsHolder.defaults
        return FileUploadUseCase(
            container.resolve(typeOf<ChatStore>()) as ChatStore,
            container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        )
    }
}
