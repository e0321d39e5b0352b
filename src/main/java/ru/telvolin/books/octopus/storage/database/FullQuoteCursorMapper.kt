/*
 * Turns one cursor row into a result object by reading twenty columns by position and passing them
 * in column order to the supplied mapper. Typed columns are decoded through adapters held by the
 * queries object: columns 0 to 9 use the quote table's adapters, 11 and 12 use the quote-books
 * adapters, and 18 uses the quote-authors adapter. The query's select list must keep exactly this
 * column order.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.db.SqlCursor
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

internal class FullQuoteCursorMapper(
    private val mapper: Function20<Int, Int, String, Long?, ModificationStateEntity, Boolean, EpubQuotePositionModelEntity?, EpubRootPositionModelEntity?, String?, HighlightStyleEntity?, String, ContentTypeEntity?, Int?, String, String, String, String, String, Int?, String, Any>,
    private val queries: QuotesEntityQueries,
) : Function1<SqlCursor, Any> {
    /**
     * Each column read with !! must be non-null in the row, or a NullPointerException is thrown.
     * Only columns 6 to 9 may be null.
     */
    override fun invoke(cursor: SqlCursor): Any {
        val function = mapper
        val quoteIdAdapter = queries.epubQuoteSqlEntityAdapter.idAdapter
        // Stored as a long and turned into the quote id type by the adapter's decode.
        val quoteIdValue = cursor.getLong(0)!!
        val quoteId = quoteIdAdapter.decode(quoteIdValue)
        val contentIdAdapter = queries.epubQuoteSqlEntityAdapter.contentIdAdapter
        val contentIdValue = cursor.getLong(1)!!
        val contentId = contentIdAdapter.decode(contentIdValue)
        val text = cursor.getString(2)!!
        val column3 = cursor.getLong(3)!!
        val modificationStateAdapter = queries.epubQuoteSqlEntityAdapter.modificationStateAdapter
        val modificationStateValue = cursor.getString(4)!!
        val modificationState = modificationStateAdapter.decode(modificationStateValue)
        val column5 = cursor.getBoolean(5)!!
        val tagPositionValue = cursor.getString(6)
        // A null column stays null and skips the adapter, so decode only ever sees present values.
        // Columns 7 and 9 work the same way.
        val tagPosition = if (tagPositionValue != null) queries.epubQuoteSqlEntityAdapter.tagPositionAdapter.decode(tagPositionValue) else null
        val rootPositionValue = cursor.getString(7)
        val rootPosition = if (rootPositionValue != null) queries.epubQuoteSqlEntityAdapter.rootPositionAdapter.decode(rootPositionValue) else null
        val column8 = cursor.getString(8)
        val highlightStyleValue = cursor.getString(9)
        val highlightStyle = if (highlightStyleValue != null) queries.epubQuoteSqlEntityAdapter.highlightStyleAdapter.decode(highlightStyleValue) else null
        val column10 = cursor.getString(10)!!
        val contentTypeAdapter = queries.epubQuoteBooksSqlEntityAdapter.contentTypeAdapter
        val contentTypeValue = cursor.getString(11)!!
        val contentType = contentTypeAdapter.decode(contentTypeValue)
        val catalogIdAdapter = queries.epubQuoteBooksSqlEntityAdapter.catalogIdAdapter
        val catalogIdValue = cursor.getLong(12)!!
        val catalogId = catalogIdAdapter.decode(catalogIdValue)
        val column13 = cursor.getString(13)!!
        val column14 = cursor.getString(14)!!
        val column15 = cursor.getString(15)!!
        val column16 = cursor.getString(16)!!
        val column17 = cursor.getString(17)!!
        val idAdapter = queries.epubQuoteAuthorsSqlEntityAdapter.idAdapter
        val authorIdValue = cursor.getLong(18)!!
        val authorId = idAdapter.decode(authorIdValue)
        val column19 = cursor.getString(19)!!
        // Arguments go in column-index order 0 to 19. Several neighbours share a type, such as
        // columns 13 to 17, which are all Strings. Swapping parameters in the mapper without
        // changing the query's columns would still compile but would silently pass the wrong
        // values.
        return function.invoke(quoteId, contentId, text, column3, modificationState, column5, tagPosition, rootPosition, column8, highlightStyle, column10, contentType, catalogId, column13, column14, column15, column16, column17, authorId, column19)
    }
}
