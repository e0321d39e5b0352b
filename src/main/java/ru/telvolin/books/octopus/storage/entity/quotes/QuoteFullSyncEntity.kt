package ru.telvolin.books.octopus.storage.entity.quotes

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity

/** Цитаты: синхронная полная модель. */
data class QuoteFullSyncEntity(

    val id: Int,

    val contentId: Int,

    val contentTitle: String,

    val text: String,

    val authors: List<QuoteAuthorEntity>,

    val contentType: ContentTypeEntity,

    val catalogId: Int,

    val imageUrl: ImageUrlModelEntity,

    val updateTimeStamp: Long,

    val modificationState: ModificationStateEntity,

    val isSync: Boolean,

    val tagPosition: EpubQuotePositionModelEntity?,

    val rootPosition: EpubRootPositionModelEntity?
)
