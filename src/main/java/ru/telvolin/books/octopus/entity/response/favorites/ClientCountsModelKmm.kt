/*
 * Holds seven independent totals for a client's books, collections, persons, reading, done and
 * purchased books, and notes.
 */
package ru.telvolin.books.octopus.entity.response.favorites

class ClientCountsModelKmm(
    val booksTotalCount: Int,
    val collectionsTotalCount: Int,
    val personsTotalCount: Int,
    val readingBooksTotalCount: Int,
    val doneBooksTotalCount: Int,
    val purchasedBooksTotalCount: Int,
    val notesTotalCount: Int
)
