package ru.telvolin.support_chat

/**
 * Путь к файлу
 * @param [uri] путь к файлу
 */
class FilePath(val uri: String)
