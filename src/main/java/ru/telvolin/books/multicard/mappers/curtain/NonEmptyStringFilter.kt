/*
 * A predicate that rejects only the empty string; a string of spaces still passes.
 */
package ru.telvolin.books.multicard.mappers.curtain

internal object NonEmptyStringFilter : (String) -> Boolean {
    override fun invoke(str: String): Boolean {
        return str.isNotEmpty()
    }
}
