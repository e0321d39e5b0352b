/*
 * Builds a compilation content card from a pile book model. Authors are joined into one string,
 * relation and badge checks become flags, the quote is wrapped in guillemets and availability
 * comes from the sale and purchase status.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUI
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUIEntity

/**
 * A book counts as available whenever canSell is true; otherwise access.isPurchased must be
 * exactly true, so a null flag means unavailable. Authors use joinToString's default separator, so
 * authors A and B become "A, B".
 */
fun BasePileBookModel.toUIEntity(
    wishState: WishState,
    imageUrl: String = this.imageUrl.middle
): CompilationContentCardUI = CompilationContentCardUIEntity.Data(
    id = id,
    title = title,
    authors = authors.joinToString { it.name },
    rating = stars,
    isExistBook = relations.isExistBook(contentType),
    isExistAudio = relations.isExistAudio(contentType),
    isExistBadge = badges.isExistBadge(),
    badge = badges.toFirstBadgeUi(),
    imageUrl = imageUrl,
    wishState = wishState.toWishUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    description = pileBookInfo.description,
    quote = pileBookInfo.quote.changeQuotes(),
    isAvailable = if (canSell) true else access.isPurchased == true
)

/**
 * An empty quote stays empty instead of becoming a bare pair of guillemets; text becomes «text».
 */
private fun String.changeQuotes(): String = if (isNotEmpty()) "«${this}»" else ""
