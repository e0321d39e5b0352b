/*
 * A grade's id and name, Serializable, with equality by both fields.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

data class Grade(
    val id: Int,
    val name: String
) : Serializable
