/*
 * Composable lambdas kept as top-level values: a shimmer block for loading rows in lazy lists, and
 * three previews that render ChildMultiCardWindow in its placeholder, error and data states. Each
 * preview passes false for the flag and empty lambdas for all six callbacks, so it shows only
 * layout and does not react to taps. The data preview takes its description from the first
 * LoremIpsum(30) value.
 */
package ru.telvolin.books.childmode.screens.multicard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.telvolin.books.childmode.entity.ChildCardUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

// Loading placeholder: seven rounded shimmer lines stacked in a column.
internal val placeholderItemContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The range 0..6 is inclusive, giving seven lines. With 14.dp per line and 8.dp between
        // them, the block is 7 × 14 + 6 × 8 = 146.dp tall.
        for (index in 0..6) {
            // A Spacer acts as an empty box for the shimmer. CircleShape is a 50% corner radius,
            // so each wide, 14.dp-high line is drawn as a pill with fully rounded ends.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.dp)
                    .defaultPlaceHolder(true, CircleShape)
            )
        }
    }
}

// Preview content of the window in the placeholder state.
internal val placeholderWindowPreviewContent: @Composable () -> Unit = {
    ChildMultiCardWindow(
        ChildCardUi.Placeholder,
        false,
        { },
        { },
        { },
        { },
        { },
        { }
    )
}

// Preview content of the window in the error state.
internal val errorWindowPreviewContent: @Composable () -> Unit = {
    ChildMultiCardWindow(
        ChildCardUi.Error(Exception()),
        false,
        { },
        { },
        { },
        { },
        { },
        { }
    )
}

// Preview content of the window filled with sample data.
internal val dataWindowPreviewContent: @Composable () -> Unit = {
    ChildMultiCardWindow(
        ChildCardUi.Data(
            "Какой-то title",
            WishUiState.ADDED,
            "Лев Толстой",
            ContentTypeUIEntity.COMICS,
            LoremIpsum(30).values.iterator().next(),
            ""
        ),
        false,
        { },
        { },
        { },
        { },
        { },
        { }
    )
}
