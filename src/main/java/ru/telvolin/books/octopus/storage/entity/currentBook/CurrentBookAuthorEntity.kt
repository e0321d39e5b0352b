/*
 * Pairs an author id with a name.
 */
package ru.telvolin.books.octopus.storage.entity.currentBook

data class CurrentBookAuthorEntity(
    val id: Int,
    val name: String
)
