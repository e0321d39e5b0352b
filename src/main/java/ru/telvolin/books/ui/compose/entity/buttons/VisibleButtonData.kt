/*
 * Read-only view of a shown button's label, loading flag and click action; being sealed, its
 * implementations must sit in the same package and module.
 */
package ru.telvolin.books.ui.compose.entity.buttons

import ru.telvolin.books.ui.compose.utils.UiText

sealed interface VisibleButtonData {
    val text: UiText
    val isLoading: Boolean
    val onClick: () -> Unit
}
