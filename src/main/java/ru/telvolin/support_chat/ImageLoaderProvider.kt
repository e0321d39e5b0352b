package ru.telvolin.support_chat

/** Gives the chat's image loader, the Glide one that the chat screen uses too. */
internal object ImageLoaderProvider : () -> ChatImageLoader {
    override fun invoke(): ChatImageLoader = GlideChatImageLoader()
}
