package ru.telvolin.books.octopus.storage.entity.quotes

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity

/** Цитаты: полная модель. */
data class QuoteFullEntity(

    val id: Int,

    val contentId: Int,

    val contentTitle: String,

    val text: String,

    val userText: String?,

    val authors: List<QuoteAuthorEntity>,

    val contentType: ContentTypeEntity,

    val catalogId: Int,

    val imageUrl: ImageUrlModelEntity,

    val updateTimeStamp: Long,

    val modificationState: ModificationStateEntity,

    val tagPosition: EpubQuotePositionModelEntity?,

    val rootPosition: EpubRootPositionModelEntity?,

    val highlightStyle: HighlightStyleEntity,
)
