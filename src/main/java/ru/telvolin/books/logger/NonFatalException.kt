package ru.telvolin.books.logger

/**
 * Ошибка, которую можно логировать в Firebase.
 */
open class NonFatalException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
