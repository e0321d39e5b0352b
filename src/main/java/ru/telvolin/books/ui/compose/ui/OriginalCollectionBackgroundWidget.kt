/*
 * Stacks a titled header above a horizontal carousel of original-content cards, full width with 12
 * dp between them. The title and the "all" click callback go only to the header, while the card
 * list and the painter loader go only to the carousel.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.IOriginalContentCardUI
import ru.telvolin.books.ui.compose.widget.HeaderResult

@Composable
fun OriginalCollectionBackgroundWidget(
    title: String,
    horizontalListUI: List<IOriginalContentCardUI>,
    loadPainter: @Composable (url: String) -> LoadingPainter,
    onClickAll: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The "more" control shows only for five or more cards: four cards hide it, five show it.
        HeaderResult(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            title = title,
            isMoreVisible = horizontalListUI.size >= 5,
            onAllClick = onClickAll
        )
        // Unlike the header, the carousel gets no 20 dp horizontal padding here.
        OriginalCollectionBackgroundCarousel(
            horizontalListUI = horizontalListUI,
            loadPainter = loadPainter
        )
    }
}
