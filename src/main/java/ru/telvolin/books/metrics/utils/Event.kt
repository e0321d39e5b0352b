package ru.telvolin.books.metrics.utils

/**
 * A value that is handed out once: the first [getContentIfNotHandled] returns it, later calls
 * return null, while [peekContent] always returns it.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled: Boolean = false
        private set

    @Synchronized
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
