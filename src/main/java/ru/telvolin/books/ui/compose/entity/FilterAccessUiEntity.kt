package ru.telvolin.books.ui.compose.entity

/**
 * Implements the filter contract in two forms. Data defaults to off with a no-op callback.
 * Placeholder is a singleton whose filter always reads false.
 */
sealed class FilterAccessUiEntity : FilterAccessUi {
    data class Data(
        override val isFilter: Boolean = false,
        override val onClickFilter: (Boolean) -> Unit = {}
    ) : FilterAccessUiEntity()

    object Placeholder : FilterAccessUiEntity() {
        override val isFilter: Boolean
            get() = false
        // The getter returns a no-op lambda, so clicks on a placeholder do nothing.
        override val onClickFilter: (Boolean) -> Unit
            get() = {}
    }
}
