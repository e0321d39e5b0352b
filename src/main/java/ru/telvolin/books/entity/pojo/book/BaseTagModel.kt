/*
 * Serializable tag record holding a numeric id, a name and a deletion flag.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

data class BaseTagModel(
    val id: Int,
    val name: String,
    val deleted: Boolean
) : Serializable
