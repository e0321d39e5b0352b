/*
 * Wraps a dismiss callback as a Boolean lambda that runs it and always returns true.
 */
package ru.telvolin.books.core.navigation.bottomsheet

internal class ScrimDismissLambda(private val onDismiss: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        onDismiss()
        return true
    }
}
