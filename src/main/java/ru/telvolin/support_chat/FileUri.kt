package ru.telvolin.support_chat

/**
 * Uri файла в виде строки.
 *
 * @property uri строковый Uri
 * */
class FileUri(val uri: String)
