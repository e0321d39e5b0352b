/*
 * Shows two AngleWidget tiles side by side on tablets: the loaded (offline) books tile on the left
 * and the own files tile on the right, with a 12 dp gap between them. Each tile gets its own data,
 * title, fallback icon, image loader and click callback; the offline tile loads images through
 * uriImageLoader and the own tile through localImageLoader. The caller's modifier goes onto each
 * tile, not onto the Row.
 */
package ru.telvolin.books.favorites.widgets.tablet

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
import ru.telvolin.books.favorites.widgets.AngleWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
internal fun OfflineAndOwnWidgetTablet(
    modifier: Modifier = Modifier,
    offlineUiData: AngleWidgetData,
    ownUiData: AngleWidgetData,
    localImageLoader: @Composable (String) -> LoadingPainter,
    uriImageLoader: @Composable (String) -> LoadingPainter,
    onOwnBooksClicked: () -> Unit,
    onOfflineBooksClicked: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both tiles have weight 1, so they split the width left after the spacer equally. Because
        // the caller's modifier is chained onto each tile, anything in it is applied twice.
        AngleWidget(
            modifier = modifier.weight(1f),
            // width-to-height ratio of the side block
            inModifier = Modifier.aspectRatio(1.4204545f),
            uiData = offlineUiData,
            title = stringResource(id = R.string.favorite_loaded),
            titleTextStyle = LibraryTheme.typography.h4Wide,
            imageLoader = uriImageLoader,
            noContentImage = R.drawable.favorite_ic_offline,
            onClick = onOfflineBooksClicked
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Same weight and ratio as the offline tile, so both tiles end up the same size.
        AngleWidget(
            modifier = modifier.weight(1f),
            inModifier = Modifier.aspectRatio(1.4204545f),
            uiData = ownUiData,
            title = stringResource(id = R.string.favorite_own_title),
            titleTextStyle = LibraryTheme.typography.h4Wide,
            imageLoader = localImageLoader,
            noContentImage = R.drawable.favorite_ic_my_files,
            onClick = onOwnBooksClicked
        )
    }
}
