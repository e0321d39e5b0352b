/*
 * A predicate that is true only for a list of InformationItemUi with at least one entry; an empty
 * list gives false.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.entity.InformationItemUi

internal object NonEmptyInfoItemsFilter : (List<InformationItemUi>) -> Boolean {
    override fun invoke(metadataPairs: List<InformationItemUi>): Boolean {
        return metadataPairs.isNotEmpty()
    }
}
