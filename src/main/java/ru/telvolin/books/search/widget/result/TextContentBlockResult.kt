/*
 * Lays out one cover result in a column by asking the caller's onCoverShow lambda for a cover
 * painter and handing it, with fixed sizing, to CoverResultWidget. The default lambda ignores both
 * arguments and returns transparentLoadingPainter.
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
fun TextContentBlockResult(
  modifier: Modifier = Modifier,
  absorber: GlideRequestsAbsorber,
  coverBlockData: BlockData.Cover,
  onCoverShow: @Composable (medialibId: String, glideAbsorber: GlideRequestsAbsorber) -> LoadingPainter = 
    { _, _ -> transparentLoadingPainter },
) {
  // With only one child, the 24 dp spacing adds no gap.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // imageUrl is passed into the lambda's medialibId slot; the size, corner radius and line limit
    // are fixed here.
    CoverResultWidget(
      cover = onCoverShow(coverBlockData.imageUrl, absorber),
      coverItem = coverBlockData,
      width = 56.dp,
      height = 90.dp,
      shape = RoundedCornerShape(2.dp),
      maxLines = 2
    )
  }
}
