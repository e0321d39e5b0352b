package ru.telvolin.support_chat

/** Prepares a photo taken in the chat: its file gets a fresh name in the chat's cache. */
class PreparePhotoUseCase(val chatFileUtils: ChatFileUtils)
