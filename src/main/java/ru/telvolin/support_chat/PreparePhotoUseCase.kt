package ru.telvolin.support_chat

/** The chat screen's name of [ChatFileStorage]: a photo taken in the chat gets a fresh file in the chat's cache. */
typealias PreparePhotoUseCase = ChatFileStorage
