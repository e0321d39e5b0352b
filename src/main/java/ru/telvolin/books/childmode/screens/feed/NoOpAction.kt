package ru.telvolin.books.childmode.screens.feed

/**
 * A stateless singleton for places that need a callback but no effect.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
        // Ничего не делаем
    }
}
