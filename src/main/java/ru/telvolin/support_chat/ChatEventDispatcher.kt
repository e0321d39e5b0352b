/*
 * Writes one incoming chat message into local storage. dispatch checks the runtime type of the
 * event and hands it to a single member of ChatRepositoryImpl. Some branches build an entity from
 * the event's fields plus that source's guid and insert it through the source's dao. Others let
 * the source convert the event with convertToEntity, or call save on it directly. UnsupportedItem
 * is dropped without any write.
 */
package ru.telvolin.support_chat

/**
 * Сохраняет сообщение в хранилище, соответствующее его типу.
 */
internal class ChatEventDispatcher(
    private val event: ChatMessage,
    private val repository: ChatRepositoryImpl
) {

    /**
     * Each call writes at most once, through one repository member picked by the event's type. The
     * message is fixed at construction, so a dispatcher instance stands for exactly one event.
     */
    suspend fun dispatch() {
        // If the event matches none of the branches, nothing is written, the same as for
        // UnsupportedItem.
        when (event) {
            is WelcomeMessage -> {
                // The source's guid is always the first entity field, ahead of the values copied
                // from the event.
                val source = this.repository.localSource
                source.dao.insert(
                    WelcomeMessageEntity(
                        source.guid, event.messageId, event.timestamp, event.text,
                        event.date, event.status, event.isNew
                    )
                )
            }
            is TextMessage -> {
                val source = this.repository.operatorTextDataSource
                source.dao.insert(source.convertToEntity(event))
            }
            is FileMessage -> {
                // The file and image branches flatten the attachment into separate name, size and
                // url fields placed beside the event's own fields.
                val source = this.repository.clientFileRepository
                val attachment = event.attachment
                source.dao.insert(
                    FileMessageEntity(
                        source.guid, event.messageId, event.timestamp,
                        attachment.name, attachment.size, attachment.url,
                        event.date, event.status, event.isCompact, event.isNew
                    )
                )
            }
            is ImageMessage -> {
                val source = this.repository.attachmentMapper
                val attachment = event.attachment
                source.dao.insert(
                    ImageMessageEntity(
                        source.guid, event.messageId, event.timestamp,
                        attachment.name, attachment.size, attachment.url,
                        event.date, event.status, event.isCompact, event.isNew
                    )
                )
            }
            is SessionMessage -> this.repository.sessionStorage.save(event)
            is SystemChatMessage -> {
                val source = this.repository.operatorFileRepository
                source.dao.insert(source.convertToEntity(event))
            }
            is FileAttachmentMessage -> {
                val source = this.repository.operatorImageStore
                source.dao.insert(source.convertToEntity(event))
            }
            is ImageItem -> this.repository.surveyRepository.save(event)
            is Survey -> this.repository.botTextMessageRepository.save(event)
            is BotText -> this.repository.messageInserter.save(event)
            is BotButtons -> {
                // This entity gets only the guid, id, timestamp and buttons, so no date, status or
                // isNew value is stored for it.
                val storage = this.repository.botButtonsMessageRepository
                storage.dao.insert(
                    BotButtonsEntity(storage.guid, event.messageId, event.timestamp, event.buttons)
                )
            }
            is UnsupportedItem -> Unit
        }
    }
}
