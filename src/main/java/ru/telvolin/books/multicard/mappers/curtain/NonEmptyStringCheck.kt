/*
 * Accepts any non-empty string, including one made of whitespace.
 */
package ru.telvolin.books.multicard.mappers.curtain

internal object NonEmptyStringCheck: (String) -> Boolean {
    override fun invoke(it: String): Boolean = it.isNotEmpty()
}
