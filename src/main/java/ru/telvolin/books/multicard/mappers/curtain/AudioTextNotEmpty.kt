/*
 * Predicate true for any non-empty string; whitespace-only text also counts as non-empty.
 */
package ru.telvolin.books.multicard.mappers.curtain

internal object AudioTextNotEmpty : Function1<String, Boolean> {
    override fun invoke(text: String): Boolean {
        return text.isNotEmpty()
    }
}
