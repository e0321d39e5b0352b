/*
 * Full book collection with its books, optional theme skins and image, usable as a
 * CommonCollection with its name as title.
 */
package ru.telvolin.books.entity.pojo.feed.skins

import ru.telvolin.books.entity.pojo.PileImageUrlModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel

data class SkinnedPileModel(
    override val id: Int,
    val name: String,
    val description: String,
    val contentType: ContentType?,
    val books: List<BasePileBookModel>,
    val skins: PileSkinsModel?,
    val imageUrl: PileImageUrlModel
) : CommonCollection {
    override val title: String = name
}
