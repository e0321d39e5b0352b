/*
 * Book id with its cover URL; as a plain class, equality is by reference.
 */
package ru.telvolin.books.divination.entity

class DivinationUiBook(
    val bookId: Int,
    val imageUrl: String,
)
