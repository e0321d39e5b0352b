/*
 * Keeps the tablet and phone empty-sort placeholders as fixed object values, so WishWindow passes
 * the same lambda instances on every recomposition.
 */
package ru.telvolin.books.favorites.screens.list.wish

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsWishFavorite {

    val lambda1: @Composable ColumnScope.() -> Unit = wishEmptySortContentTablet

    val lambda2: @Composable ColumnScope.() -> Unit = wishEmptySortContentPhone
}
