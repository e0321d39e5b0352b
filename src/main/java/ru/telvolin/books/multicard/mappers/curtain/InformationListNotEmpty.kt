/*
 * A predicate that is true when the information item list has at least one entry.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.multicard.entity.InformationItemUi

private object InformationListNotEmpty : (List<InformationItemUi>) -> Boolean {
    override fun invoke(list: List<InformationItemUi>): Boolean {
        return list.isNotEmpty()
    }
}
