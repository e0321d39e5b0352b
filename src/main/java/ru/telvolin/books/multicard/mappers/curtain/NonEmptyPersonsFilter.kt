/*
 * A predicate that is true only when the list holds at least one BasePersonModel, so empty person
 * lists are rejected.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel

internal object NonEmptyPersonsFilter : (List<BasePersonModel>) -> Boolean {
    override fun invoke(persons: List<BasePersonModel>): Boolean {
        return persons.isNotEmpty()
    }
}
