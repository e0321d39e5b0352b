/*
 * Holds two reusable composable lambdas as fields of one object. The first draws the chapters-tab
 * string resource in the theme's p3MediumComp style. The second renders AppCatalogContent inside a
 * white box aligned to the top start, using sample chapter and bookmark lists.
 */
package ru.telvolin.books.epub.ui.screens.catalog.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.bookmarksListSample
import ru.telvolin.books.epub.entity.chapterListSample
import ru.telvolin.books.ui.compose.theme.LibraryTheme

internal object ComposableSingletonsAppCatalogContentKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.epub_reader_chapters_tab),
            style = LibraryTheme.typography.p3MediumComp
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Arguments are positional, so their order must match AppCatalogContent's parameter
            // list; both trailing lambdas do nothing.
            AppCatalogContent(
                "dsdsadasdsa  das d",
                false,
                chapterListSample(),
                bookmarksListSample(),
                {},
                {}
            )
        }
    }
}
