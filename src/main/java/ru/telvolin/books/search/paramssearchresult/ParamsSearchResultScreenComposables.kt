/*
 * Composable lazy-list item lambdas for the params search result screen, each showing a loading
 * placeholder. The header puts a placeholder chip row between spacers filled with the primary
 * background colour, and the item renders a block placeholder. Because they are top-level values,
 * each lambda is created once and shared by every call site.
 */
package ru.telvolin.books.search.paramssearchresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.search.state.BlockDataPlaceHolder
import ru.telvolin.books.search.widget.result.ChipFlowWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme

// Sticky header content: chip filters framed by spacers in the primary background colour
internal val chipFlowHeaderContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimary)
            .height(20.dp)
            .fillMaxWidth()
    )

    ChipFlowWidget(
        modifier = Modifier.fillMaxWidth(),
        null,
        isPlaceHolder = true
    )

    Spacer(
        modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimary)
            .height(8.dp)
            .fillMaxWidth()
    )
}

/**
 * Uses no item data and renders only BlockDataPlaceHolder with its default arguments.
 */
internal val placeholderItemContent: @Composable LazyItemScope.() -> Unit = {
    BlockDataPlaceHolder()
}
