/*
 * Closed set of compilation UI models: a singleton placeholder with empty values and no-op
 * callbacks, and a Data class carrying real content. isPlaceholder is derived from the subtype.
 * cloneWish gives an entity with a new wish state and leaves placeholders unchanged.
 */
package ru.telvolin.books.ui.compose.entity

/**
 * Обобщённая ui-сущность подборки
 */
sealed class BaseCompilationUIEntity : BaseCompilationUI {
    abstract fun cloneWish(wishState: WishUiState): BaseCompilationUIEntity

    /**
     * Computed from the runtime type, so only PlaceHolder reports true.
     */
    override val isPlaceholder: Boolean
        get() = this is PlaceHolder

    object PlaceHolder : BaseCompilationUIEntity() {
        override val id: Int = 0
        override val title: String = ""
        override val description: String = ""
        override val wishState: WishUiState = WishUiState.NONE
        override val imageUrl: String = ""
        override val onWishClick: (wishValue: Boolean, target: String) -> Unit = { _, _ -> }
        override val onShareClick: () -> Unit = {}
        override val onClick: () -> Unit = {}
        override val contentCount: Int = 0

        /**
         * Ignores the argument, since a placeholder has no wish state to change.
         */
        override fun cloneWish(wishState: WishUiState): BaseCompilationUIEntity {
            return this
        }
    }

    data class Data(
        override val id: Int,
        override val title: String,
        override val description: String,
        override val wishState: WishUiState,
        override val contentCount: Int,
        override val imageUrl: String = "",
        override val onClick: () -> Unit = {},
        override val onShareClick: () -> Unit = {},
        override val onWishClick: (wishValue: Boolean, target: String) -> Unit = { _, _ -> }
    ) : BaseCompilationUIEntity() {
        override fun cloneWish(wishState: WishUiState): BaseCompilationUIEntity {
            // copy keeps every other field, including the callbacks.
            return copy(wishState = wishState)
        }
    }
}
