package ru.telvolin.support_chat

/**
 * Сообщение с вложением используется на клиенте до формиования реального сообщения с сервера
 * @param id: ID сообщения
 * @param dialogId: ID диалога
 * @param sendAt: Время создания
 * @param isNew: На устройстве
 * @param attachment: Вложение
 * @param progress: Прогресс загрузки
 */
data class FileAttachmentMessage(
    val id: String,
    val dialogId: String?,
    override val sendAt: Long,
    val isNew: Boolean,
    val agent: Agent?,
    val attachment: Attachment,
    val progress: Progress
) : BaseController() {
    override val key: String get() = id

    /**
     * Prints "File(...)". Equality still uses all constructor properties, including progress, so a
     * progress update gives an unequal copy.
     */
    override fun toString() =
        "File(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, agent=$agent, attachment=$attachment, progress=$progress)"
}
