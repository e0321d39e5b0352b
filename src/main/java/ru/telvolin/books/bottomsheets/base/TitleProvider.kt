package ru.telvolin.books.bottomsheets.base

import ru.telvolin.books.ui.compose.utils.UiText

interface TitleProvider {
    /**
     * Implementers that do not override this get UiText.empty.
     */
    val title: UiText get() = UiText.empty
}
