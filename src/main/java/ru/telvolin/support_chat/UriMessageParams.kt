/*
 * Pairs a content uri with a chat message.
 */
package ru.telvolin.support_chat

internal data class UriMessageParams(
    val uri: ContentUri,
    val message: ChatMessage
) {
    /**
     * Printed under the name Params rather than the class name.
     */
    override fun toString(): String = "Params(uri=$uri, message=$message)"
}
