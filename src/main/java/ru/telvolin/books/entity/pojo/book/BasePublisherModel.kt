package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

import ru.telvolin.books.entity.pojo.ImageUrlModel

/** Издатель. */
class BasePublisherModel(
    val id: Int,
    val name: String = "",
    val imageUrl: ImageUrlModel = ImageUrlModel()
) : Serializable
