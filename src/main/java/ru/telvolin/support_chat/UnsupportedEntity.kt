package ru.telvolin.support_chat

/**
 * Записи загрузок неподдерживаемых файлов
 * @param [userKey] ключ пользователя
 * @param [id] идентификатор
 * @param [dialogId] идентификатор чата
 * @param [sendAt] дата отправки
 */
data class UnsupportedEntity(
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
)
