/*
 * Keeps two composable lazy-list item bodies as fields of one object and hands them out through
 * getters. Because they are stored once, each call gets the same lambda instances rather than new
 * ones. lambda1 builds a three-part header, and lambda2 shows the placeholder block.
 */
package ru.telvolin.books.search.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.search.widget.result.ChipFlowWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.removeTapGestures

internal object ComposableSingletonsResultSearchWindow {
    // Sticky header of the search result list: spacer, filter chips, spacer.
    private var lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundPrimary)
                .height(12.dp)
                .removeTapGestures()
        )
        ChipFlowWidget(Modifier.fillMaxWidth(), null, true)
        Spacer(
            modifier = Modifier.fillMaxWidth().height(28.dp)
        )
    }

    /**
     * Item body that only calls BlockDataPlaceHolder, with no modifier or arguments.
     */
    private var lambda2: @Composable LazyItemScope.() -> Unit = {
        BlockDataPlaceHolder()
    }

    /**
     * Returns the stored header lambda itself, so repeated calls yield one instance.
     */
    internal fun getLambda1(): @Composable LazyItemScope.() -> Unit {
        return lambda1
    }

    /**
     * Returns the stored placeholder lambda, likewise the same instance each time.
     */
    internal fun getLambda2(): @Composable LazyItemScope.() -> Unit {
        return lambda2
    }
}
