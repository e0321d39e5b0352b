/*
 * Image URLs in three sizes; any size not passed gets a default.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

data class PileImageUrlModel(
    val middle: String = "",
    val large: String = "",
    val extraLarge: String = ""
) : Serializable
