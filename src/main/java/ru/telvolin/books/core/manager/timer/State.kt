package ru.telvolin.books.core.manager.timer

/**
 * Running state of [BaseContentTimer].
 */
internal enum class State {
    START,
    STOP
}
