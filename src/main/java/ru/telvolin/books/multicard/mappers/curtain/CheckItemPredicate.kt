/*
 * Predicate that accepts every value, null included, so it never filters anything out.
 */
package ru.telvolin.books.multicard.mappers.curtain

internal object CheckItemPredicate : Function1<Any?, Boolean> {
    override fun invoke(ignore: Any?) = true
}
