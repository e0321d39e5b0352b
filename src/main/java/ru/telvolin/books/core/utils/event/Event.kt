package ru.telvolin.books.core.utils.event

/**
 * A value handed out once: the first read of [contentIfNotHandled] returns it, later reads null,
 * so a replayed event does not reach a new collector a second time.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled: Boolean = false
        private set

    val contentIfNotHandled: T?
        @Synchronized
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
