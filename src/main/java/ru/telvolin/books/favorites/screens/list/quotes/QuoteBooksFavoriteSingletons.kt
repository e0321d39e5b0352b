/*
 * Holds two reusable composable lambdas, each rendering NotesBookList with twenty placeholder
 * entries as a loading view.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import androidx.compose.runtime.Composable
import ru.telvolin.books.favorites.entity.ui.VerticalQuoteBookUIEntity

internal object QuoteBooksFavoriteSingletons {
    // Start of lambda-1
    val lambda1: @Composable () -> Unit = @Composable {
        // Every entry is the same Placeholder object, so the list shows twenty identical
        // placeholder rows.
        val placeholderNotesList = List(20) {
            VerticalQuoteBookUIEntity.Placeholder
        }
        NotesBookList(
            list = placeholderNotesList
        )
    } // End of lambda-1

    // Start of lambda-2
    val lambda2: @Composable () -> Unit = @Composable {
        val placeholderNotesList = List(20) {
            VerticalQuoteBookUIEntity.Placeholder
        }
        NotesBookList(
            list = placeholderNotesList
        )
    } // End of lambda-2
}
