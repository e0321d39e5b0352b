package ru.telvolin.support_chat

/**
 * Записи загрузок файлов
 * @param [userKey] ключ пользователя
 * @param [id] идентификатор
 * @param [dialogId] идентификатор чата
 * @param [fileUrl] путь к файлу
 * @param [fileName] имя файла
 * @param [fileSize] размер файла
 * @param [sendAt] дата отправки
 * @param [status] статус загрузки
 * @param [progress] прогресс загрузки
 * @param [isNew] плашка 'Новое'
 */
data class ClientFileMessageEntity(
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val fileUrl: String?,
    val fileName: String,
    val fileSize: Long,
    val sendAt: Long,
    val status: MessageStatus,
    val progress: Int,
    val isNew: Boolean
)
