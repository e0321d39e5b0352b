package ru.telvolin.support_chat.publicapi

/**
 * UserMessage.
 *
 * @property text Текст сообщения.
 * @suppress
 */
public class UserMessage {
    /**
     * Null until set, so readers must handle missing text.
     */
    public var text: String? = null
}
