/*
 * A fixed placeholder card with zero ids, empty strings, empty release text and no badges, for use
 * wherever a MultiBaseCardUiEntity is required.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.utils.UiText

class EmptyMultiBaseCardUiEntity : MultiBaseCardUiEntity {
    override val id: Int = 0
    override val catalogId: Int = 0
    override val imageUrl: String = ""
    override val liveImageUrl: String = ""
    override val title: String = ""
    /**
     * Reports itself as available, with an audio content type and an already-added wish state.
     */
    override val isAvailable: Boolean = true
    override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.AUDIO
    override val wishState: WishUiState = WishUiState.ADDED
    /**
     * Ignores its flag, so wish taps on this card do nothing.
     */
    override val onWishClick: (Boolean) -> Unit = {}
    override val releaseLabel: UiText = UiText.empty
    override val badges: List<BadgeStyledUi> = emptyList()
}
