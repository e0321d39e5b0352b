/*
 * Read-only author item contract: identifier, name, count and image URL.
 */
package ru.telvolin.books.favorites.entity.ui

interface AuthorEntityWidgetData {
    val id: Int
    val name: String
    val count: Int
    val imageUrl: String
}
