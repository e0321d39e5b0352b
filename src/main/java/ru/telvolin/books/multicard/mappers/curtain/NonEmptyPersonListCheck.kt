/*
 * Predicate that is true for a person list containing at least one person.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel

internal object NonEmptyPersonListCheck : (List<BasePersonModel>) -> Boolean {
    override operator fun invoke(it: List<BasePersonModel>): Boolean = it.isNotEmpty()
}
