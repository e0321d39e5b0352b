package ru.telvolin.books.core.manager.timer

/**
 * Top-level private, so visible only inside State.kt, not the package.
 */
private enum class State {
    START,
    STOP
}
