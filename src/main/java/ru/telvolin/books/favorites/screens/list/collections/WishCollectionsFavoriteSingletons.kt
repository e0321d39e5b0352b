/*
 * Stores two identical composable lambdas, each drawing a CompilationList filled with placeholder
 * entries.
 */
package ru.telvolin.books.favorites.screens.list.collections

import androidx.compose.runtime.Composable
import ru.telvolin.books.compilation.ui.CompilationList
import ru.telvolin.books.ui.compose.entity.BaseCompilationUIEntity

internal object WishCollectionsFavoriteSingletons {
    /**
     * Fifteen PlaceHolder items are shown, and no click or paging callbacks are passed.
     */
    val lambda1: @Composable (() -> Unit) = {
        CompilationList(
            itemList = List(15) { BaseCompilationUIEntity.PlaceHolder }
        )
    }
    val lambda2: @Composable (() -> Unit) = {
        CompilationList(
            itemList = List(15) { BaseCompilationUIEntity.PlaceHolder }
        )
    }
}
