package ru.telvolin.books.favorites.entity.ui

/**
 * Displayed the corner of covers of books or audiobooks.
 */
internal sealed class AngleWidgetUiEntity : AngleBooksCoverWidgetData {
    /**
     * This is derived from the type, so only Placeholder reports true. A Data with an empty list
     * does not.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder

    /** List of books to display */
    data class Data(override val list: List<BookCoverData>) : AngleWidgetUiEntity()

    /** Placeholder without covers. */
    object Placeholder : AngleWidgetUiEntity() {
        override val list: List<BookCoverData> = listOf()
    }
}
