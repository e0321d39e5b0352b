package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity

/**
 * Цитата вместе с данными книги и автора
 */
data class GetFullQuote(
    val id: Int,
    val contentId: Int,
    val text: String,
    val updateTimeStamp: Long,
    val modificationState: ModificationStateEntity,
    val isSync: Boolean,
    val tagPosition: EpubQuotePositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val userText: String?,
    val highlightStyle: HighlightStyleEntity?,
    val bookTitle: String,
    val contentType: ContentTypeEntity,
    val catalogId: Int,
    val imageUrl_extraSmall: String,
    val imageUrl_small: String,
    val imageUrl_middle: String,
    val imageUrl_large: String,
    val imageUrl_extraLarge: String,
    val authorId: Int,
    val authorName: String,
)
