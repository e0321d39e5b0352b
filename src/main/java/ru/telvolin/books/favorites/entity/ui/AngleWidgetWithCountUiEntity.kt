package ru.telvolin.books.favorites.entity.ui

/**
 * Displayed the corner of covers of books or audiobooks with count
 *
 * @property list List of last added cover content.
 * @property count Total count of content.
 * @property onClick Click handler for the widget.
 */
internal sealed class AngleWidgetWithCountUiEntity : AngleWidgetData {

    /**
     * This is true only for Placeholder. Empty is a real state with zero count, not a placeholder.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder

    data class Data(
        override val list: List<BookCoverData>,
        override val count: Int,
        override val onClick: () -> Unit
    ) : AngleWidgetWithCountUiEntity()

    data class Empty(override val onClick: () -> Unit) : AngleWidgetWithCountUiEntity() {
        override val list: List<BookCoverData> = listOf()
        override var count: Int = 0
    }

    object Placeholder : AngleWidgetWithCountUiEntity() {
        override val list: List<BookCoverData> = listOf()
        override val count = 1
        override val onClick: () -> Unit = {}
    }

    /**
     * Empty maps to Data with an empty list, not to Placeholder, so its covers are not flagged as
     * a placeholder.
     */
    override fun mapToAngleWidgetData(): AngleBooksCoverWidgetData {
        return when (this) {
            is Data -> AngleWidgetUiEntity.Data(list)
            is Empty -> AngleWidgetUiEntity.Data(list)
            is Placeholder -> AngleWidgetUiEntity.Placeholder
        }
    }
}
