package ru.telvolin.books.logger

/**
 * Нефатальная ошибка, в сообщении которой указан баг.
 */
class BugNonFatalException(message: String, cause: Throwable? = null, bug: String) :
    NonFatalException("Bug: $bug message: $message", cause)
