/*
 * Holds display data and callbacks for one collection card, and turns its item count into
 * localized plural text.
 */
package ru.telvolin.books.search.widget

import android.content.Context
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.WishUiState

data class CollectionDataUI(
    val id: Int,
    val title: String,
    val description: String,
    val wishState: WishUiState,
    val contentCount: Int,
    val imageUrl: String,
    val onClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onWishClick: (Boolean) -> Unit
) {
    /**
     * contentCount is both the plural selector and the format argument. For example, 3 picks the
     * locale's form for 3 and inserts 3.
     */
    fun toStringCount(context: Context): String =
        context.resources.getQuantityString(
            R.plurals.books_plural,
            contentCount,
            contentCount
        )
}
