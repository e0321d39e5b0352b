/*
 * Plain Serializable class, so two instances are equal only when identical.
 */
package ru.telvolin.books.entity.pojo.kids

import java.io.Serializable

class KidsGenreModel(
    val id: Int,
    val name: String,
    val emoji: String
) : Serializable
