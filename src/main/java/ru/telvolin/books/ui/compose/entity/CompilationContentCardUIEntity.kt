/*
 * Models a compilation card as real data or as a single placeholder. Both share the
 * `CompilationContentCardUI` contract. `isPlaceholder` is worked out from the subtype rather than
 * stored, so it always matches which variant the instance is.
 */
package ru.telvolin.books.ui.compose.entity

sealed class CompilationContentCardUIEntity: CompilationContentCardUI {
    /**
     * Only real cards carry `isExistBook` and `isExistAudio`. Code that needs them must check for
     * `Data` first.
     */
    data class Data constructor
        (
        override val id: Int,
        override val title: String,
        override val authors: String,
        override val rating: Float,
        val isExistBook: Boolean,
        val isExistAudio: Boolean,
        override val isExistBadge: Boolean,
        override val badge: BadgeStyledUi,
        override val imageUrl: String,
        override val wishState: WishUiState,
        override val contentType: ContentTypeUIEntity,
        override val description:String,
        override val quote: String,
        override val isAvailable: Boolean,
    ) : CompilationContentCardUIEntity()

    /**
     * Placeholder values are fixed: id -1, empty strings and zero rating, a BOOK type, NONE wish
     * state, and available.
     */
    data object PlaceHolder: CompilationContentCardUIEntity() {
        override val id: Int = -1
        override val title: String = ""
        override val authors: String = ""
        override val rating: Float = 0f
        // This is true even though the badge below has empty text.
        override val isExistBadge: Boolean = true
        override val badge: BadgeStyledUi = BadgeStyledUi("", null)
        override val imageUrl: String = ""
        override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK
        override val wishState: WishUiState = WishUiState.NONE
        override val description: String = ""
        override val quote: String = ""
        override val isAvailable: Boolean = true
    }

    /**
     * Returns true only for `PlaceHolder`. Every `Data` instance yields false.
     */
    override val isPlaceholder: Boolean
        get() = this is PlaceHolder
}
