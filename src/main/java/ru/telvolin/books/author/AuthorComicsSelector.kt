/*
 * Reads the author comics collection from a person card as a function object; the result may be
 * null.
 */
package ru.telvolin.books.author

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

internal object AuthorComicsSelector : (PersonCard) -> SearchOutputModel<BaseBookItemCollection>? {
    override fun invoke(card: PersonCard) = card.authorComics
}
