package ru.telvolin.support_chat

/** Checks an image file the client picked before it is sent. */
class ValidateImageFileUseCase(private val chatFileUtils: ChatFileUtils)
