package ru.telvolin.support_chat

/**
 * Текстовое сообщение от оператора.
 *
 * @param userKey идентификатор пользователя
 * @param id идентификатор сообщения
 * @param dialogId идентификатор диалога
 * @param text текст сообщения
 * @param sendAt дата отправки сообщения
 * @param isNew флаг, помечающий прочтённость сообщения
 * @param operatorId идентификатор оператора
 * @param avatarUrl ссылка на аватар
 * @param operatorName имя оператора
 */
data class OperatorTextMessageEntity(

    val userKey: String,

    val id: String,
    val dialogId: String?,
    val text: String,
    val sendAt: Long,

    val isNew: Boolean,
    val operatorId: String?,
    val avatarUrl: String?,
    val operatorName: String?,
)
