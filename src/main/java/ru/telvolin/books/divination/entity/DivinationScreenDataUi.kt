/*
 * Concrete screen-data variants: Placeholder is a singleton with empty texts and dummy books, and
 * Data holds the converted server values. isPlaceholder is decided by type.
 */
package ru.telvolin.books.divination.entity

import ru.telvolin.books.ui.compose.utils.UiText

// для преобразования данных
internal sealed class DivinationScreenDataUi : DivinationScreenData {

    object Placeholder : DivinationScreenDataUi() {
        override val title: UiText get() = UiText.empty
        override val description: UiText get() = UiText.empty
        override val buttonText: UiText get() = UiText.empty
        override val isNewYearTheme: Boolean get() = false
        /**
         * This is a getter, so each read builds a fresh list of LIMIT_MAX_BOOKS entries, each with
         * id 0 and an empty URL.
         */
        override val bookIds: List<DivinationUiBook>
            get() = List(LIMIT_MAX_BOOKS) {
                DivinationUiBook(
                    bookId = 0,
                    imageUrl = "",
                )
            }
    }

    data class Data(
        override val title: UiText,
        override val description: UiText,
        override val buttonText: UiText,
        override val isNewYearTheme: Boolean,
        override val bookIds: List<DivinationUiBook>,
    ) : DivinationScreenDataUi()

    /**
     * True only for the Placeholder object; every Data instance reports false.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder
}
