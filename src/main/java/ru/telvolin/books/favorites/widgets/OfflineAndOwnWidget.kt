/*
 * Lays out the offline-books and own-books tiles side by side as two AngleWidget cards of equal
 * width, separated by a 16dp gap. Each card gets its own data, title, fallback drawable, click
 * callback and image loader. The caller supplies both loaders and decides which source each card
 * reads from.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
internal fun OfflineAndOwnWidget(
  modifier: Modifier = Modifier,
  offlineUiData: AngleWidgetData,
  ownUiData: AngleWidgetData,
  localImageLoader: @Composable (String) -> LoadingPainter,
  uriImageLoader: @Composable (String) -> LoadingPainter,
  onOwnBooksClicked: () -> Unit,
  onOfflineBooksClicked: () -> Unit,
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start,
  ) {
    // Each card has weight(1f), so the two share the row width left after the spacer equally;
    // aspectRatio(7 / 8f) makes each card taller than it is wide, so a 140dp-wide card is 160dp
    // high.
    AngleWidget(
      modifier = Modifier
        .weight(1f),
      inModifier = Modifier
        .aspectRatio(7 / 8f),
      uiData = offlineUiData,
      title = stringResource(R.string.favorite_loaded),
      titleTextStyle = LibraryTheme.typography.h4Wide,
      imageLoader = uriImageLoader,
      noContentImage = R.drawable.favorite_ic_offline,
      onClick = onOfflineBooksClicked,
    )
    Spacer(modifier = Modifier.width(16.dp))
    // The own-files card uses localImageLoader and the offline card uses uriImageLoader, so
    // swapping them would make each card load images from the other source.
    AngleWidget(
      modifier = Modifier
        .weight(1f),
      inModifier = Modifier
        .aspectRatio(7 / 8f),
      uiData = ownUiData,
      title = stringResource(R.string.favorite_own_title),
      titleTextStyle = LibraryTheme.typography.h4Wide,
      imageLoader = localImageLoader,
      noContentImage = R.drawable.favorite_ic_my_files,
      onClick = onOwnBooksClicked,
    )
  }
}
