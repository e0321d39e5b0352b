/*
 * Serializable question record; id and text are nullable, defaulting to null.
 */
package ru.telvolin.books.divination.entity

import java.io.Serializable

data class BookQuestion(
    val id: Int? = null,
    val question: String? = null,
) : Serializable
