/*
 * Lists the fields every card UI model shares: ids, content type, texts, image URLs, wish state,
 * badges and availability. It also holds a wish callback that takes a Boolean.
 */
package ru.telvolin.books.content.ui.entity

import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.utils.UiText

interface MultiBaseCardUiEntity {
    val id: Int
    val contentType: ContentTypeUIEntity
    val catalogId: Int
    val releaseLabel: UiText
    val title: String
    val liveImageUrl: String
    val imageUrl: String
    val wishState: WishUiState
    val badges: List<BadgeStyledUi>
    val isAvailable: Boolean
    val onWishClick: (Boolean) -> Unit
}
