/*
 * Serializable person model that needs only an id and defaults to an empty name and a default
 * image; CommonAuthor reads its name as the title.
 */
package ru.telvolin.books.entity.pojo.author

import java.io.Serializable

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.common.CommonAuthor

/** Описывает любого персонажа, т.е. Автора, Дикторов и т.п. */
class BasePersonModel(
    override val id: Int,
    val name: String = "",
    val imageUrl: ImageUrlModel = ImageUrlModel()
) : CommonAuthor, Serializable {
    override val title: String
        get() = name
}
