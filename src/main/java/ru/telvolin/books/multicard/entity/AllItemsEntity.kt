/*
 * Groups one list of related items under a closed set of kinds, such as people in three roles,
 * ordered sequences, publishers or genres, so that one value can carry any of them.
 */
package ru.telvolin.books.multicard.entity

import java.io.Serializable

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel

/**
 * Sealed, so a when over these six subtypes needs no else branch.
 */
sealed class AllItemsEntity() : Serializable {
    data class Author(val list : List<BasePersonModel>) : AllItemsEntity()
    data class Translator(val list : List<BasePersonModel>) : AllItemsEntity()
    data class Narrator(val list : List<BasePersonModel>) : AllItemsEntity()
    data class Sequence(val list : List<OrderSequenceModel>) : AllItemsEntity()
    data class Publisher(val list : List<BasePublisherModel>) : AllItemsEntity()
    data class Genres(val list : List<BaseGenreModel>) : AllItemsEntity()
}
