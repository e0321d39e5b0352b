package ru.telvolin.books.entity.pojo.quotes

import ru.telvolin.books.entity.pojo.EpubQuotePosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.ModificationState

/**
 * Цитата, загруженная мной из Бд
 */
data class RoomMyQuoteFull(
        val id: Int,
        val bookId: Int,
        val bookTitle: String,
        val text: String,
        val authors: List<BasePersonModel>,
        val contentType: ContentType,
        val catalogId: Int,
        val isSync: Boolean,
        val imageUrl: ImageUrlModel,
        val updateTime: Long,
        val modificationState: ModificationState,
        val tagPosition: EpubQuotePosition?,
        val rootPosition: EpubRootPosition?
)
