/*
 * Serializable chip entry made of a type string, a name and a count.
 */
package ru.telvolin.books.entity.pojo.search

import java.io.Serializable

data class ChipSearchModel(
    val type: String,
    val name: String,
    val count: Int,
) : Serializable
