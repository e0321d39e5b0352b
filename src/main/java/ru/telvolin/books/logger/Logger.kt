/*
 * Singleton logging facade with debug, error and warning methods that take a tag, a message and an
 * optional throwable.
 */
package ru.telvolin.books.logger

/**
 * Класс для логирования
 */
object Logger {

    @Suppress("UnusedPrivateMember")
    fun debug(tag: String, msg: String) {
        // Forwards to the three-argument overload with no throwable.
        debug(tag, msg, null)
    }

    @Suppress("UnusedPrivateMember")
    fun debug(tag: String, msg: String, throwable: Throwable?) {
    }

    @Suppress("UnusedPrivateMember")
    fun error(tag: String, msg: String, throwable: Throwable? = null) {
    }

    @Suppress("UnusedPrivateMember")
    fun warning(tag: String, msg: String, throwable: Throwable? = null) {
    }
}
