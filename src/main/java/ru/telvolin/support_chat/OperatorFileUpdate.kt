package ru.telvolin.support_chat

/** Обновление сообщения оператора с файлом */
data class OperatorFileUpdate(
    val message: FileAttachmentMessage,
) : EmptyCallback
