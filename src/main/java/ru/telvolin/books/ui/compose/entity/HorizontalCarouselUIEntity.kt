/*
 * Models a horizontal carousel as either real data or a placeholder; both expose the same list,
 * title, count and all-click callback, so the UI can render either one through the base type.
 */
package ru.telvolin.books.ui.compose.entity

import ru.telvolin.books.ui.compose.utils.UiText

sealed class HorizontalCarouselUIEntity {
    abstract val horizontalListUI: List<ContentCardHorizontalUIEntity>
    abstract val title: UiText
    abstract val count: Int
    abstract val onAllClick: () -> Unit
    /**
     * True only for the Placeholder subtype, and computed on each read.
     */
    val isPlaceHolder get() = this is Placeholder

    data class Data(
        override val horizontalListUI: List<ContentCardHorizontalUIEntity>,
        override val title: UiText,
        override val count: Int = 0,
        override val onAllClick: () -> Unit,
    ) : HorizontalCarouselUIEntity()

    class Placeholder(override val horizontalListUI: List<ContentCardHorizontalUIEntity>) :
        HorizontalCarouselUIEntity() {
        override val title: UiText = UiText.empty
        override var count: Int = 0
            private set
        override val onAllClick: () -> Unit = {}
    }
}
