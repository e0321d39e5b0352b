/*
 * Reads the stored wish quotes through WishQuoteDao and turns each joined row into a
 * RoomMyQuoteFull. Separate mappers convert authors, content type, image URL and modification
 * state. Unlike the other storage classes, neither function switches dispatcher with withContext,
 * so the thread used depends on the caller and the DAO.
 */
package ru.telvolin.books.room.storage

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.quotes.RoomMyQuoteFull
import ru.telvolin.books.room.dao.favorite.WishQuoteDao
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.enums.ModificationStateMapper
import ru.telvolin.books.room.mappers.favorite.WishPersonMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers

class WishQuoteStorage(private val wishQuoteDao: WishQuoteDao) {

    /**
     * The output keeps the order the DAO returns, and an empty table gives an empty list.
     */
    suspend fun getAll(): List<RoomMyQuoteFull> {
        // Each row joins a quote with its book and authors. Book fields come from quoteBook, the
        // position is rebuilt from the quote's stored root index and offset, and tagPosition is
        // always null.
        val wishQuotes = wishQuoteDao.getAll().map { wishQuote ->
            RoomMyQuoteFull(
                id = wishQuote.quote.id,
                bookId = wishQuote.quoteBook.bookId,
                bookTitle = wishQuote.quoteBook.bookTitle,
                text = wishQuote.quote.text,
                authors = wishQuote.authors.map(WishPersonMapper::map),
                contentType = wishQuote.quoteBook.contentType.toAppData(),
                catalogId = wishQuote.quoteBook.catalogId,
                isSync = wishQuote.quote.isSync,
                imageUrl = ImageUrlMappers.map(wishQuote.quoteBook.imageUrl),
                updateTime = wishQuote.quote.updateTimeStamp,
                modificationState = ModificationStateMapper.map(wishQuote.quote.modificationState),
                tagPosition = null,
                rootPosition = EpubRootPosition(
                    rootIndex = wishQuote.quote.rootIndex,
                    offset = wishQuote.quote.offset,
                )
            )
        }
        // No filtering happens, so each DAO row produces exactly one quote.
        return wishQuotes
    }

    /**
     * Deletion is delegated entirely to the DAO with no mapping or extra steps.
     */
    suspend fun deleteAll() {
        wishQuoteDao.deleteAll()
    }
}
