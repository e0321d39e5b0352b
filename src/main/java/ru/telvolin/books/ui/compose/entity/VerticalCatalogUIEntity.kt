/*
 * Models one item of a vertical catalog list as either a filled Data entry or an empty
 * Placeholder, both exposing the same display fields and click callbacks. Data receives every
 * value and callback from its caller. Placeholder fills the common fields with fixed empty values
 * and no-op callbacks, and only its content type, badge flag, wish state and availability can be
 * set. Code can tell the two apart through isPlaceHolder.
 */
package ru.telvolin.books.ui.compose.entity

import ru.telvolin.books.ui.compose.entity.badges.AccessVerticalInformationUiEntity

sealed class VerticalCatalogUIEntity {
    abstract val id: Int
    abstract val title: String
    abstract val authors: String
    abstract val rating: Float
    abstract val isExistBadge: Boolean
    abstract val badge: BadgeStyledUi
    abstract val wishState: WishUiState?
    abstract val contentType: ContentTypeUIEntity

    abstract val accessVerticalInformationUiEntity: AccessVerticalInformationUiEntity

    abstract val imageUrl: String
    abstract val progress: Double?
    abstract val isFragment: Boolean
    abstract val isAvailable: Boolean
    abstract val isMenuVisible: Boolean

    abstract val onItemClick: () -> Unit
    abstract val onWishClick: (Boolean) -> Unit
    abstract val onMenuClick: () -> Unit

    /**
     * Besides the shared fields, Data carries isExistBook and isExistAudio, which are only
     * reachable after a cast to Data; progress defaults to null and the menu to visible.
     */
    data class Data(
        override val id: Int,
        override val title: String,
        override val authors: String,
        override val rating: Float,
        val isExistBook: Boolean,
        val isExistAudio: Boolean,
        override val isExistBadge: Boolean,
        override val badge: BadgeStyledUi,
        override val wishState: WishUiState?,
        override val contentType: ContentTypeUIEntity,
        override val accessVerticalInformationUiEntity: AccessVerticalInformationUiEntity,
        override val imageUrl: String,
        override val progress: Double? = null,
        override val isFragment: Boolean = false,
        override val isAvailable: Boolean,
        override val isMenuVisible: Boolean = true,
        override val onItemClick: () -> Unit,
        override val onWishClick: (Boolean) -> Unit,
        override val onMenuClick: () -> Unit
    ) : VerticalCatalogUIEntity()

    /**
     * A plain class rather than a data class, so two placeholders compare equal only when they are
     * the same instance.
     */
    class Placeholder(
        override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK,
        override val isExistBadge: Boolean = true,
        override val wishState: WishUiState? = WishUiState.NONE,
        override val isAvailable: Boolean = false
    ) : VerticalCatalogUIEntity() {
        override val isFragment: Boolean = false
        override val progress: Double? = null
        override val rating: Float = 0f
        /**
         * Every placeholder reports id -1, so id alone never tells placeholders apart.
         */
        override val id: Int = -1
        override val title: String = ""
        override val authors: String = ""
        override val badge: BadgeStyledUi = BadgeStyledUi("")
        override val imageUrl: String = ""
        override val accessVerticalInformationUiEntity: AccessVerticalInformationUiEntity =
            AccessVerticalInformationUiEntity(badges = emptyList())
        override val isMenuVisible: Boolean = true

        /**
         * Clicks on a placeholder run these empty lambdas and so have no effect.
         */
        override val onItemClick: () -> Unit = {}
        override val onWishClick: (Boolean) -> Unit = {}
        override val onMenuClick: () -> Unit = {}
    }

    /**
     * Computed on each read from the runtime type; true only for Placeholder instances.
     */
    val isPlaceHolder: Boolean
        get() = this is Placeholder
}
