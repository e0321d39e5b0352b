package ru.telvolin.support_chat

import java.io.File

/**
 * Сообщение с изображением и файл для отправки.
 */
data class SendImageMessage(val message: ImageMessage, val file: File)
