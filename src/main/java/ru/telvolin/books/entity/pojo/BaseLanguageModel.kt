/*
 * Serializable pair of an integer id and a name.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

data class BaseLanguageModel(
    val id: Int,
    val name: String
) : Serializable
