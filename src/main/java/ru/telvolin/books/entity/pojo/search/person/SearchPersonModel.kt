/*
 * Serializable person search result exposing id and name; the book count and image stay private to
 * the class.
 */
package ru.telvolin.books.entity.pojo.search.person

import ru.telvolin.books.entity.pojo.ImageUrlModel
import java.io.Serializable

data class SearchPersonModel(
    private val booksCount: Int,
    val id: Int,
    val name: String,
    private val imageUrlModel: ImageUrlModel
) : Serializable
