/*
 * Draws one block-data cover as a 56 by 56 dp image with 4 dp rounded corners inside a column. The
 * caller's onCoverShow turns the cover's image URL and the absorber into the painter.
 */
package ru.telvolin.books.search.widget.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.transparentLoadingPainter

@Composable
fun AudioContentBlockResult(
    modifier: Modifier = Modifier,
    absorber: GlideRequestsAbsorber,
    coverBlockData: BlockData.Cover,
    onCoverShow: @Composable (url: String, absorber: GlideRequestsAbsorber) -> LoadingPainter = { _, _ -> transparentLoadingPainter },
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // onCoverShow is composable, so it has to be called here inside the column content.
        val painter = onCoverShow(coverBlockData.imageUrl, absorber)
        CoverResultWidget(
            cover = painter,
            coverItem = coverBlockData,
            height = 56.dp,
            width = 56.dp,
            shape = RoundedCornerShape(4.dp),
        )
    }

}
