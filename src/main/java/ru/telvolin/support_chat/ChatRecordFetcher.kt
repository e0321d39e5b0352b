/*
 * Suspend call that resolves the attachment record for its key through the repository's attachment
 * mapper; the result may be null.
 */
package ru.telvolin.support_chat

internal class ChatRecordFetcher(
    private val chatRepository: ChatRepositoryImpl,
    private val dbKey: String
){
    suspend operator fun invoke(): AttachmentRecord? =
        chatRepository.attachmentMapper.mapAttachment(dbKey)
}
