/*
 * Finds the message stored for fileId and sends it, returning quietly when none exists.
 */
package ru.telvolin.support_chat

class SendChatFileCoroutine(
    private val owner: ChatRepositoryImpl,
    private val fileId: String
) {
    suspend fun invoke() {
        val sender = owner.sender
        val message = owner.botTextRepository.findMessage(fileId) ?: return
        sender.sendMessage(message)
    }
}
