/*
 * Contract for a compilation card: display data, callbacks and a placeholder flag.
 */
package ru.telvolin.books.ui.compose.entity

import android.content.Context

import ru.telvolin.books.ui.R

/**
 * Интерфейс для построения ui-сущности подборки
 */
interface BaseCompilationUI {
    val id: Int
    val title: String
    val description: String
    val wishState: WishUiState
    val imageUrl: String
    val onWishClick: (wishValue: Boolean, target: String) -> Unit
    val onShareClick: () -> Unit
    val onClick: () -> Unit
    val contentCount: Int
    val isPlaceholder: Boolean

    /**
     * contentCount both selects the plural form and fills the format argument, so a count of 5
     * yields the form for five.
     */
    fun toStringCount(context: Context): String =
        context.resources.getQuantityString(R.plurals.books_plural, contentCount, contentCount)
}
