/*
 * Immutable, serializable summary of a book collection that fulfils CommonCollection and reuses
 * its name as the shared title.
 */
package ru.telvolin.books.entity.pojo.feed

import java.io.Serializable

import ru.telvolin.books.entity.pojo.PileImageUrlModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.CommonCollection

data class SimplePileModel(
    val booksTotalCount: Int,
    val contentType: ContentType,
    override val id: Int,
    val name: String,
    val shortDescription: String,
    val imageUrlModel: PileImageUrlModel
) : CommonCollection, Serializable {
    /**
     * Derived from name in the class body, so it is left out of equals, hashCode and toString, and
     * copy() with a new name yields a matching title.
     */
    override val title: String = name
}
