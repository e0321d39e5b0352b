/*
 * Publisher record decoded from stored JSON, whose image may be null.
 */
package ru.telvolin.books.room.mappers.entities

import java.io.Serializable
import ru.telvolin.books.entity.pojo.ImageUrlModel

class BasePublisherModelFromJson : Serializable {
    val id: Int = 0
    val imageUrl: ImageUrlModel? = null
    val name: String = ""
}
