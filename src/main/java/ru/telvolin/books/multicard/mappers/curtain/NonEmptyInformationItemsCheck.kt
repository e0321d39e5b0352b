/*
 * Predicate that is true for an information item list with at least one element.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.entity.InformationItemUi

internal object NonEmptyInformationItemsCheck : (List<InformationItemUi>) -> Boolean {
    override operator fun invoke(it: List<InformationItemUi>): Boolean = it.isNotEmpty()
}
