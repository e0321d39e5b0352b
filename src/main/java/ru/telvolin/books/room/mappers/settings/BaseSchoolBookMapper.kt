/*
 * Turns a school book loaded with its author rows into the app's BaseSchoolBook, taking book
 * fields from the joined entity and building one Author per author row.
 */
package ru.telvolin.books.room.mappers.settings

import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.relations.BaseSchoolBookWithAuthors

object BaseSchoolBookMapper: RoomMapper<BaseSchoolBook, BaseSchoolBookWithAuthors>() {
    /**
     * Author is built by position from id, name and count, so reordering Author's parameters could
     * swap same-typed values here. An empty author list gives an empty authorsName.
     */
    override fun map(value: BaseSchoolBookWithAuthors): BaseSchoolBook {
        // A stored school book is never offered for sale. Authors keep the order in which
        // value.authors lists them.
        return BaseSchoolBook(
            id = value.baseSchoolBookEntity.id,
            title = value.baseSchoolBookEntity.title,
            authorsName = value.authors.map { Author(it.id, it.name, it.count) },
            isByPurchase = value.baseSchoolBookEntity.isByPurchase,
            isBySubscription = value.baseSchoolBookEntity.isBySubscription,
            hasPreview = value.baseSchoolBookEntity.hasPreview,
            canSell = false
        )
    }
}
