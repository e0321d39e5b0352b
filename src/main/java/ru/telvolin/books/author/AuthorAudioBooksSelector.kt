/*
 * Reads the author audio books collection from a person card as a function object; null from the
 * card is passed on unchanged.
 */
package ru.telvolin.books.author

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.search.SearchOutputModel

internal object AuthorAudioBooksSelector : (PersonCard) -> SearchOutputModel<BaseBookItemCollection>? {
    override fun invoke(card: PersonCard) = card.authorAudioBooks
}
