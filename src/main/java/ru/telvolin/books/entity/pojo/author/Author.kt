/*
 * Wraps nullable constructor values for an author and exposes non-null properties with fallbacks:
 * id -1, empty name, count 0, and a default ImageUrlModel. The update stamp falls back to
 * getUnixTimestampLong, taken once when the object is built.
 */
package ru.telvolin.books.entity.pojo.author

import java.io.Serializable

import ru.telvolin.books.entity.getUnixTimestampLong
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.common.CommonAuthor

class Author(
    private val _id: Int? = null,
    private val _name: String? = null,
    private val _count: Int? = null,
    _updatedStamp: Long? = null,
    _imageUrl: ImageUrlModel? = null
) : Serializable, CommonAuthor {

    /**
     * A missing id reads as -1, so any two authors built without an id compare equal.
     */
    override val id: Int
        get() = _id ?: -1

    val name: String
        get() = _name ?: ""

    override val title: String
        get() = name

    val count: Int
        get() = _count ?: 0

    private val updatedStamp: Long = _updatedStamp ?: getUnixTimestampLong()

    val imageUrlModel: ImageUrlModel = _imageUrl ?: ImageUrlModel()

    override fun equals(other: Any?): Boolean {
        return if (other is Author) {
            other.id == id
        } else {
            // A non-Author argument is left to the superclass equality.
            super.equals(other)
        }
    }

    /**
     * Hashes _id, with 0 when it is null, so authors with equal ids always share a hash.
     */
    override fun hashCode(): Int {
        return _id ?: 0
    }
}
