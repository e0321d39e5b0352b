/*
 * Converts a BasePileBookModel into ImportantBookData. It combines the model's fields with a
 * separately supplied wish state and the card's callbacks. Book and audio flags come from shared
 * mappers applied to relations and the content type. The badge fields come from the badges list.
 */
package ru.telvolin.books.feed.entity

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.mappersui.mappers.isExistAudio
import ru.telvolin.books.mappersui.mappers.isExistBadge
import ru.telvolin.books.mappersui.mappers.isExistBook
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toFirstBadgeUi
import ru.telvolin.books.mappersui.mappers.toWishUiState

/**
 * Authors are joined with ", ", so ["A", "B"] becomes "A, B" and an empty list gives "". The elvis
 * operator binds tighter than ||, so a card is available when canSell is true or isPurchased is
 * true, and a null purchase flag counts as false.
 */
fun BasePileBookModel.toUi(
    wishState: WishState,
    onClick: () -> Unit,
    onWishClick: (Boolean) -> Unit
) = ImportantBookData(
    id = id,
    title = title,
    authors = authors.joinToString(separator = ", ") { a -> a.name },
    rating = stars,
    isExistBook = relations.isExistBook(contentType = contentType),
    isExistAudio = relations.isExistAudio(contentType = contentType),
    isExistBadge = badges.isExistBadge(),
    badge = badges.toFirstBadgeUi(),
    wishState = wishState.toWishUiState(),
    imageUrl = imageUrl.middle,
    contentType = contentType.toContentTypeUIEntity(),
    onClick = onClick,
    isAvailable = canSell || access.isPurchased ?: false,
    onWishClick = onWishClick,
    liveImageUrl = liveImageUrl?.middle ?: ""
)
