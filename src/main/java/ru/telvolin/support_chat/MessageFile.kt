/*
 * Pairs a message ID with a file name. As a plain class, it compares by identity.
 */
package ru.telvolin.support_chat

class MessageFile(
    val messageId : String,
    val fileName : String,
) {
}
