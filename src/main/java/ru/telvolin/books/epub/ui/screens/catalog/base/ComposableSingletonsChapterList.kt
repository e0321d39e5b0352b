/*
 * Keeps one shared composable lambda, callable only within a LazyItemScope, that emits an empty
 * Spacer 4 dp high.
 */
package ru.telvolin.books.epub.ui.screens.catalog.base

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsChapterListKt {
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
    }
}
