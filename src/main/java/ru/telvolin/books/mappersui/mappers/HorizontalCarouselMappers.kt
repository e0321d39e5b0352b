/*
 * Builds horizontal carousel cards from content models. The description card wraps the plain card,
 * passing the pile model as Content, and adds text. Wish state is mapped one-to-one.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.entity.WishUiState

fun BasePileBookModel.toDescriptionContentCardUiEntity(
    wishState: WishState,
    onItemClick: () -> Unit = {},
    onWishClick: (Boolean) -> Unit = {}
): DescriptionContentCardHorizontalUiEntity {
    // A blank description, whether empty or only whitespace, falls back to the quote; the quote
    // itself is not checked.
    return DescriptionContentCardHorizontalUiEntity(
        item = toHorizontalCarouselUIEntity(
            wishState = wishState,
            onItemClick = onItemClick,
            onWishClick = onWishClick
        ),
        description = pileBookInfo.description.takeIf { it.isNotBlank() } ?: pileBookInfo.quote
    )
}

/**
 * imageUrl defaults to the middle size, and callers may pass another URL.
 */
fun Content.toHorizontalCarouselUIEntity(
    wishState: WishState,
    onItemClick: () -> Unit,
    onWishClick: (isWished: Boolean) -> Unit,
    imageUrl: String = this.imageUrl.middle
): ContentCardHorizontalUIEntity {
    // Both content-type flags use the item's own type together with its relations. isAvailable is
    // true when the item is sellable or purchased, and a null isPurchased counts as not purchased.
    // A missing live image becomes an empty string.
    return ContentCardHorizontalUIEntity.Data(
        id = id,
        isExistBook = relations.isExistBook(this@toHorizontalCarouselUIEntity.contentType),
        isExistAudio = relations.isExistAudio(this@toHorizontalCarouselUIEntity.contentType),
        isExistBadge = badges.isExistBadge(),
        badge = badges.toFirstBadgeUi(),
        wishState = wishState.toWishUiState(),
        contentType = this.contentType.toContentTypeUIEntity(),
        imageUrl = imageUrl,
        liveImageUrl = liveImageUrl?.middle ?: "",
        onClick = onItemClick,
        onWishClick = onWishClick,
        accessInformationUiEntity = this.access.toUi(),
        isAvailable = canSell || this.access.isPurchased == true
    )
}

fun WishState.toWishUiState(): WishUiState {
    return when (this) {
        WishState.ADDED -> WishUiState.ADDED
        WishState.NONE -> WishUiState.NONE
        WishState.IN_PROGRESS -> WishUiState.IN_PROGRESS
    }
}
