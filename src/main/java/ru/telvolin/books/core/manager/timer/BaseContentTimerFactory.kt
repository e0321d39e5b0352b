/*
 * Common contract for building a timer around one content item.
 */
package ru.telvolin.books.core.manager.timer

interface BaseContentTimerFactory<T> {
    fun createTimer(content: T): BaseContentTimer<T>
}
