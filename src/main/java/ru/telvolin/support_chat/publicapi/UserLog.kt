package ru.telvolin.support_chat.publicapi

import java.io.File

/**
 * Пользовательский лог.
 *
 * @property message Сообщение при отправке лога.
 * @property zipLog Архив с логами.
 * @suppress
 */
public class UserLog {
    /**
     * Both properties are lateinit, so reading one before it is assigned throws.
     */
    public lateinit var message: String
    public lateinit var zipLog: File
}
