/*
 * Maps feed pile models into Compose UI entities for compilation cards and original-content cards,
 * passing the click callbacks through unchanged.
 */
package ru.telvolin.books.feed.mappers

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.BaseCompilationUIEntity
import ru.telvolin.books.ui.compose.entity.OriginalContentCardUIEntity
import ru.telvolin.books.ui.compose.theme.tryGetColor

/**
 * The share and wish callbacks default to no-ops, and the image defaults to the pile's middle-size
 * URL, so callers need only supply the wish state and click handler.
 */
fun SimplePileModel.toBaseCompilationUI(
    wishState: WishState,
    imageUrl: String = imageUrlModel.middle,
    onClick: () -> Unit,
    onShareClick: () -> Unit = {},
    onWishClick: (Boolean, String) -> Unit = { _, _ -> },
): BaseCompilationUI =
    BaseCompilationUIEntity.Data(
        id = id,
        title = name,
        description = shortDescription,
        wishState = wishState.toWishUiState(),
        contentCount = booksTotalCount,
        imageUrl = imageUrl,
        onClick = onClick,
        onShareClick = onShareClick,
        onWishClick = onWishClick
    )

fun BasePileBookModel.toOriginalContentCardUiEntity(
    onClick: () -> Unit,
): OriginalContentCardUIEntity? {
    // If the background color is absent or tryGetColor gives null, the whole card is dropped by
    // returning null, while the text color may stay null.
    val backgroundColor = pileBookInfo.backgroundColor?.tryGetColor() ?: return null
    return OriginalContentCardUIEntity.Data(
        id = id,
        title = pileBookInfo.extraTitle,
        backgroundColor = backgroundColor,
        textColor = pileBookInfo.textColor?.tryGetColor(),
        description = pileBookInfo.description.ifBlank {
            // A blank description such as "  " becomes null here, so the quote is shown instead.
            null
        } ?: pileBookInfo.quote,
        imageUrl = imageUrl.middle,
        contentType = contentType.toContentTypeUIEntity(),
        isAvailable = canSell || access.isPurchased == true,
        onClick = onClick,
        liveImageUrl = liveImageUrl?.middle ?: ""
    )
}
