package ru.telvolin.support_chat

/** Sends again an image whose upload failed. */
class RetryUploadImageUseCase(
    private val chatRepository: ChatStore,
    private val chatFileUtils: ChatFileUtils,
)
