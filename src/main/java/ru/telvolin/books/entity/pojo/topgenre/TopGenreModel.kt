/*
 * Describes one genre entry with an id, an optional background color, a name and an image, and
 * compares entries by all four values.
 */
package ru.telvolin.books.entity.pojo.topgenre

import ru.telvolin.books.entity.pojo.ImageUrlModel

class TopGenreModel(
    val id: Int,
    val backgroundColor: String?,
    val name: String,
    val imageUrl: ImageUrlModel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopGenreModel) return false

        if (id != other.id) return false
        if (backgroundColor != other.backgroundColor) return false
        if (name != other.name) return false
        // Image equality uses ImageUrlModel's own equals, so this check goes only as deep as that
        // class makes it.
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null background color contributes 0.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopGenreModel(id=$id, backgroundColor=$backgroundColor, name=$name, imageUrl=$imageUrl)"
    }
}
