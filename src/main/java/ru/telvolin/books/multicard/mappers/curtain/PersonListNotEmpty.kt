/*
 * A predicate that returns true for a person list with at least one entry.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel

private object PersonListNotEmpty : (List<BasePersonModel>) -> Boolean {
    override fun invoke(persons: List<BasePersonModel>): Boolean {
        return persons.isNotEmpty()
    }
}
