/*
 * Person record decoded from stored JSON. As a common author, its title is its name, and its id
 * defaults to zero.
 */
package ru.telvolin.books.room.mappers.entities

import java.io.Serializable
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.common.CommonAuthor

class BasePersonModelFromJson : CommonAuthor, Serializable {

    override val title: String
        get() = name

    override val id: Int = 0
    val imageUrl: ImageUrlModel? = null
    val name: String = ""
}
