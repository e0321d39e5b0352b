/*
 * A display model for one book card in a feed pile. It bundles the rating, format flags, badge,
 * wish state, image URLs and callbacks.
 */
package ru.telvolin.books.feed.entity

import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * Built by BasePileBookModel.toUi. liveImageUrl is empty rather than null when there is no live
 * image. onWishClick receives a Boolean.
 */
data class ImportantBookData(
    val id: Int,
    val title: String,
    val authors: String,
    val rating: Float,
    val isExistBook: Boolean,
    val isExistAudio: Boolean,
    val isExistBadge: Boolean,
    val badge: BadgeStyledUi,
    val wishState: WishUiState?,
    val imageUrl: String,
    val liveImageUrl: String,
    val contentType: ContentTypeUIEntity,
    val isAvailable: Boolean,
    val onClick: () -> Unit,
    val onWishClick: (Boolean) -> Unit
)
