package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

/** Жанр: id and display name, as listed on cards and in search results. */
data class BaseGenreModel(
    val id: Int,
    val name: String = "",
) : Serializable
