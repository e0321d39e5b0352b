/*
 * Accepts any text and ignores it, for inputs that require a callback.
 */
package ru.telvolin.books.droid.screen.settings

private object NoOpTextConsumer : (String) -> Unit {
    override fun invoke(text: String) { /* Do nothing */
    }
}
