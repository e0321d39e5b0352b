/*
 * An editor's id and name, as a Serializable data class with value equality.
 */
package ru.telvolin.books.entity.pojo.school

import java.io.Serializable

data class Editor(
    val id: Int,
    val name: String
) : Serializable
