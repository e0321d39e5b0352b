/*
 * A stateless predicate that is true when the given author list has at least one entry.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.author.BasePersonModel

private object AuthorListNotEmpty : (List<BasePersonModel>) -> Boolean {
    override fun invoke(authors: List<BasePersonModel>): Boolean {
        return authors.isNotEmpty()
    }
}
