package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.Serializable

/**
 * Every count defaults to null, so a field missing from the response decodes as null, distinct
 * from zero.
 */
@Serializable
class ClientCountsModelNet(
    // Кол-во избранных книг
    val booksTotalCount: Int? = null,
    // Кол-во избранных коллекций
    val collectionsTotalCount: Int? = null,
    // Кол-во избранных персон
    val personsTotalCount: Int? = null,
    // Кол-во читаемых книг
    val readingBooksTotalCount: Int? = null,
    // Кол-во прочитанных книг
    val doneBooksTotalCount: Int? = null,
    // Кол-во купленных книг
    val purchasedBooksTotalCount: Int? = null,
    // Кол-во заметок к книгам
    val notesTotalCount: Int? = null,
)
