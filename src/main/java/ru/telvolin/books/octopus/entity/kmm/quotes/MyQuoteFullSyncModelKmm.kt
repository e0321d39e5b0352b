/*
 * Carries one quote with its source content's id, title, type, catalog id, image and authors, plus
 * sync bookkeeping: an update timestamp, a sync flag and a modification state.
 */
package ru.telvolin.books.octopus.entity.kmm.quotes

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm

data class MyQuoteFullSyncModelKmm(
    val id: Int,
    val contentId: Int,
    val contentTitle: String,
    val text: String,
    val authors: List<QuoteAuthorModelKmm>,
    val contentType: ContentTypeKmm,
    val subType: ContentSubTypeKmm?,
    val catalogId: Int,
    val imageUrl: ImageUrlModelKmm,
    val updateTimeStamp: Long,
    val isSync: Boolean,
    val modificationState: ModificationStateKmm,
    val tagPosition: EpubQuotePositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
)
