package ru.telvolin.support_chat

/** Прогресс загрузки документа оператора для конкретного сообщения. */
internal data class OperatorDocProgress(
    val messageId: String,
    val progress: Progress,
) : OperatorDocEvent
