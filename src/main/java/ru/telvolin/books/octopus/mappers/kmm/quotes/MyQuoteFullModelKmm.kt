/*
 * Holds one of the user's quotes together with its content's title, type, catalog id, cover and
 * authors, plus its reading positions and highlight style. It implements WishStateModificationKmm,
 * which gives shared sync code a modification state and an update time that it can change on the
 * object itself.
 */
package ru.telvolin.books.octopus.mappers.kmm.quotes

import ru.telvolin.books.octopus.entity.kmm.quotes.HighlightStyleKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteAuthorModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

/**
 * updateTime and modificationState are the only var properties, and data-class equality and
 * hashing include them.
 */
data class MyQuoteFullModelKmm(
    val id: Int,
    val contentId: Int,
    val contentTitle: String,
    val text: String,
    val userText: String?,
    val authors: List<QuoteAuthorModelKmm>,
    val contentType: ContentTypeKmm,
    val subType: ContentSubTypeKmm?,
    val catalogId: Int,
    val imageUrl: ImageUrlModelKmm,
    override var updateTime: Long, // Дата последнего обновления
    override var modificationState: ModificationStateKmm,
    val tagPosition: EpubQuotePositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
    val highlightStyle: HighlightStyleKmm,
) : WishStateModificationKmm
