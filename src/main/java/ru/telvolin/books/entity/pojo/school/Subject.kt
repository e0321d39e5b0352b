/*
 * Serializable value holding a subject's id, name and books count.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

data class Subject(
    val id: Int,
    val name: String,
    val booksCount: Int
) : Serializable
