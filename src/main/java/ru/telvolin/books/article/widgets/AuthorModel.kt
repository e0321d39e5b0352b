/*
 * Holds an author's name, role and picture URL, each defaulting to an empty string.
 */
package ru.telvolin.books.article.widgets

class AuthorModel(
    val name: String = "",
    val role: String = "",
    val pictureUrl: String = ""
)
