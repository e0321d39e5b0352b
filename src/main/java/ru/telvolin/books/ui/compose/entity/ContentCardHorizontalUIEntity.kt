package ru.telvolin.books.ui.compose.entity

import ru.telvolin.books.ui.compose.entity.badges.AccessBadgeUiEntity
import ru.telvolin.books.ui.compose.entity.badges.AccessInformationUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeIconUiEntity
import ru.telvolin.books.ui.compose.entity.badges.BadgeTypeUiEntity
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI

sealed class ContentCardHorizontalUIEntity {

    abstract val id: Int
    abstract val contentType: ContentTypeUIEntity
    abstract val isExistBadge: Boolean
    abstract val badge: BadgeStyledUi
    abstract val imageUrl: String
    abstract val wishState: WishUiState
    abstract val liveImageUrl: String
    abstract val accessInformationUiEntity: AccessInformationUiEntity
    abstract val isAvailable: Boolean
    abstract val onClick: () -> Unit
    abstract val onWishClick: (Boolean) -> Unit

    /**
     * True only for Placeholder instances; checked by type, not by the -1 id.
     */
    val isPlaceHolder
        get() = this is Placeholder

    data class Data(
        override val id: Int,
        val isExistBook: Boolean,
        val isExistAudio: Boolean,
        override val isExistBadge: Boolean,
        override val badge: BadgeStyledUi,
        override val wishState: WishUiState,
        override val contentType: ContentTypeUIEntity,
        override val imageUrl: String,
        override val liveImageUrl: String,
        override val accessInformationUiEntity: AccessInformationUiEntity,
        override val isAvailable: Boolean,
        override val onClick: () -> Unit,
        override val onWishClick: (Boolean) -> Unit,
    ) : ContentCardHorizontalUIEntity()

    /**
     * A plain class, not a data class, so two placeholders are equal only if they are the same
     * object.
     */
    class Placeholder(
        override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK,
        override val isExistBadge: Boolean = false,
        override val isAvailable: Boolean = true,
    ) : ContentCardHorizontalUIEntity() {
        /**
         * Placeholder content is fixed: id -1, empty image URLs, no-op callbacks and a transparent
         * clock access badge with empty text.
         */
        override val id = -1
        override val badge = BadgeStyledUi("", null)
        override val wishState: WishUiState = WishUiState.NONE
        override val imageUrl = ""
        override val liveImageUrl = ""
        override val onClick: () -> Unit = {}
        override val onWishClick: (Boolean) -> Unit = {}
        override val accessInformationUiEntity: AccessInformationUiEntity = AccessInformationUiEntity(
            badges = AccessBadgeUiEntity(
                BadgeTypeUiEntity.TRANSPARENT,
                BadgeIconUiEntity.CLOCK,
                "",
                SkinsUI(null, null)
            )
        )
    }

    val status
        get(): ContentCardHorizontalTypeStatus {
            // Branch order matters. PRESS is missing from the first branch, so it always maps to
            // CONTENT_BOOK_WITHOUT_BADGE even when isExistBadge is true. For example, SUMMARY with
            // a badge gives CONTENT_BOOK_WITH_BADGE. AUDIO, PODCAST or PODCAST_EPISODE with a
            // badge give CONTENT_AUDIO_WITH_BADGE, and without one they fall to else.
            return when {
                (contentType == ContentTypeUIEntity.BOOK || contentType == ContentTypeUIEntity.SUMMARY || contentType == ContentTypeUIEntity.COMICS) && isExistBadge
                -> ContentCardHorizontalTypeStatus.CONTENT_BOOK_WITH_BADGE

                contentType == ContentTypeUIEntity.BOOK
                        || contentType == ContentTypeUIEntity.PRESS
                        || contentType == ContentTypeUIEntity.SUMMARY
                        || contentType == ContentTypeUIEntity.COMICS
                -> ContentCardHorizontalTypeStatus.CONTENT_BOOK_WITHOUT_BADGE

                (contentType == ContentTypeUIEntity.AUDIO || contentType == ContentTypeUIEntity.PODCAST || contentType == ContentTypeUIEntity.PODCAST_EPISODE) && isExistBadge
                -> ContentCardHorizontalTypeStatus.CONTENT_AUDIO_WITH_BADGE

                else -> ContentCardHorizontalTypeStatus.CONTENT_AUDIO_WITHOUT_BADGE
            }
        }
}
