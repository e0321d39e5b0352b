/*
 * Renders a horizontally scrolling row of compilation cards, each showing a decoded emoji followed
 * by the title. ChildCompilationsWidget hands each list entry to CompilationItem, which puts the
 * text in a rounded container capped in width. A tap runs the compilation's own onClick first and
 * then passes its id to onCompilationClick. Placeholder entries turn off the click and draw a
 * placeholder-styled text of random width.
 */
package ru.telvolin.books.childmode.widgets

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer

@Composable
fun ChildCompilationsWidget(list: List<ChildCompilation>) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No onCompilationClick is passed here, so a tap only runs the compilation's own onClick.
        items(list) { compilation ->
            CompilationItem(compilation)
        }
    }
}

@Composable
fun CompilationItem(
    compilation: ChildCompilation,
    onCompilationClick: (Int) -> Unit = {}
) {
    val onItemClick = remember(compilation) {
        {
            compilation.onClick()
            onCompilationClick(compilation.id)
        }
    }

    // Padding comes after clickable in the chain, so the whole padded area inside the card reacts
    // to taps.
    BaseWidgetContainer(
        modifier = Modifier.widthIn(max = 260.dp),
        inModifier = Modifier
            .clickable(enabled = !compilation.isPlaceholder, onClick = onItemClick)
            .padding(
                vertical = 12.dp,
                horizontal = 16.dp,
            ),
        shape = RoundedCornerShape(8.dp)
    ) {
        val title = remember(compilation) {
            // The emoji field may hold HTML entities, and flag 0 is the legacy parse mode; the
            // result is rebuilt only when the compilation changes.
            val emoji = Html.fromHtml(compilation.emoji, 0)
            "${emoji} ${compilation.title}"
        }
        // Random placeholder width, kept stable across recompositions
        val textSize = remember { Random.nextInt(50, 100).dp }

        Text(
            modifier = Modifier.defaultPlaceHolder(compilation.isPlaceholder, width = textSize),
            text = title,
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.p3MediumComp,
        )
    }
}
