/*
 * Builds a DownloadClientImageUseCase on each call, taking its repository and file utilities from
 * the defaults registry.
 */
package ru.telvolin.support_chat

class MessagesStoreFactory : () -> DownloadClientImageUseCase {
    override fun invoke(): DownloadClientImageUseCase {
        val resolver = DefaultsHolder.defaults
        return DownloadClientImageUseCase(
            chatRepository = resolver.resolve(),
            chatFileUtils = resolver.resolve()
        )
    }
}
