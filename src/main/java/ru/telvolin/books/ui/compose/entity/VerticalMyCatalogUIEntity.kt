/*
 * Models one vertical catalog item as either a filled Data entry or the single Placeholder object;
 * each exposes text, availability, a cover-image state and two click callbacks.
 */
package ru.telvolin.books.ui.compose.entity

sealed class VerticalMyCatalogUIEntity {
    abstract val title: String
    abstract val authors: String
    abstract val coverState: MyCatalogImageState
    abstract val onEtcClick: () -> Unit
    abstract val onReadClick: () -> Unit
    abstract val isAvailable: Boolean

    /**
     * A type check rather than an equality check, so it is true only for the Placeholder object
     * and false for every Data instance, even one with blank fields.
     */
    fun isPlaceHolder(): Boolean {
        return this is Placeholder
    }

    /**
     * Uses empty text, no-op callbacks, the Error cover state and isAvailable set to true.
     */
    object Placeholder : VerticalMyCatalogUIEntity() {
        override val title: String = ""
        override val authors: String = ""
        override val coverState: MyCatalogImageState = MyCatalogImageState.Error
        override val onEtcClick: () -> Unit = {}
        override val onReadClick: () -> Unit = {}
        override val isAvailable: Boolean = true
    }

    data class Data(
        override val title: String,
        override val authors: String,
        override val coverState: MyCatalogImageState,
        override val onEtcClick: () -> Unit,
        override val onReadClick: () -> Unit,
        override val isAvailable: Boolean
    ) : VerticalMyCatalogUIEntity()

    sealed class MyCatalogImageState {
        object Loading : MyCatalogImageState()
        object Error : MyCatalogImageState()
        data class Success(val coverPath: String) : MyCatalogImageState()

        fun isLoading() = this is Loading
    }
}
