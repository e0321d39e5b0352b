/*
 * Turns one getAll cursor row into a caller-chosen T. It reads fifteen columns by position and
 * decodes some of them with the adapters kept on queries. It then hands the values to mapper in
 * column order, so these indexes must follow the select list of getAll.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

/**
 * Maps a getAll cursor row through the given mapper.
 */
internal class GetAllCursorMapper<T : Any>(
    private val mapper: (
        key: String,
        id: Int,
        title: String,
        catalogId: Int,
        contentType: ContentTypeEntity,
        fileType: String,
        imageUrl_extraSmall: String,
        imageUrl_small: String,
        imageUrl_middle: String,
        imageUrl_large: String,
        imageUrl_extraLarge: String,
        parentId: Int?,
        numberInParent: Int?,
        authorId: Int,
        authorName: String,
    ) -> T,
    private val queries: CurrentReadingBookEntityQueries,
) : (SqlCursor) -> T {
    /**
     * Decodes the columns of the current row and passes them to the mapper.
     */
    override fun invoke(cursor: SqlCursor): T {
        // Any column read with !! throws NullPointerException on NULL. The author id at 13 is
        // decoded by the author table's adapter, while id, catalogId and contentType use the
        // content table's.
        return mapper(
            cursor.getString(0)!!,
            queries.currentContentSqlEntityAdapter.idAdapter.decode(cursor.getLong(1)!!),
            cursor.getString(2)!!,
            queries.currentContentSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(3)!!),
            queries.currentContentSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(4)!!),
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.getString(9)!!,
            cursor.getString(10)!!,
            cursor.getLong(11)?.let {
                // A NULL parentId skips decoding and is passed on as null; any other value is
                // decoded, then converted with toInt.
                queries.currentContentSqlEntityAdapter.parentIdAdapter.decode(it).toInt()
            },
            cursor.getLong(12)?.let {
                // numberInParent follows the same rule: NULL stays null, otherwise it is decoded
                // and converted with toInt.
                queries.currentContentSqlEntityAdapter.numberInParentAdapter.decode(it).toInt()
            },
            queries.currentAuthorSqlEntityAdapter.idAdapter.decode(cursor.getLong(13)!!),
            cursor.getString(14)!!,
        )
    }
}
