package ru.telvolin.support_chat

/**
 * ContentUri - wrapper for a content uri string
 *
 * @property content
 */
@JvmInline
value class ContentUri(
    val content: String
)
