/*
 * Draws one downloadable file as a row: its name and formatted size on the left, and on the right
 * a circular control chosen by the download state. While the item is a placeholder, both texts are
 * covered by placeholder shapes and the control becomes a 32 dp circular placeholder. The single
 * onBtnClick callback goes to the Init, Enqueued and Progress controls and to the trash button in
 * Loaded.
 */
package ru.telvolin.books.multicard.ui.download.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.DownloadFileUiState
import ru.telvolin.books.multicard.entity.DownloadFileUiState.Enqueued
import ru.telvolin.books.multicard.entity.DownloadFileUiState.Init
import ru.telvolin.books.multicard.entity.DownloadFileUiState.Loaded
import ru.telvolin.books.multicard.entity.DownloadFileUiState.Placeholder
import ru.telvolin.books.multicard.entity.DownloadFileUiState.Progress
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.ext.getContext

@Composable
public fun TrackWidget(
    item: DownloadFileUiState,
    onBtnClick: () -> Unit = {},
) {
    // The context is read here, outside remember, because formatShortFileSize needs it to turn the
    // byte count into a short text.
    val context = getContext()
    // Keyed on the placeholder flag and the size, so the text is formatted again only when one of
    // them changes. A placeholder gets an empty string, so no size text shows under its 80 dp
    // placeholder.
    val size = remember(item.isPlaceholder(), item.size) {
        if (item.isPlaceholder()) "" else context.formatShortFileSize(item.size)
    }
    // spacedBy(12.dp) also puts the gap between the two buttons of the Loaded state, since they
    // are placed straight into this Row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // weight(1f) gives the texts all the width the buttons leave, which keeps the controls at
        // the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bottom padding is applied before the placeholder modifier, so the 6 dp gap under
            // the name stays outside the 100 dp placeholder.
            Text(
                modifier = Modifier.padding(bottom = 6.dp).defaultPlaceHolder(
                    visible = item.isPlaceholder(),
                    width = 100.dp,
                ),
                text = item.name,
                style = LibraryTheme.typography.p3RegularComp,
                color = LibraryTheme.colors.textPrimary,
            )
            Text(
                modifier = Modifier.defaultPlaceHolder(
                    visible = item.isPlaceholder(),
                    width = 80.dp,
                ),
                text = size,
                style = LibraryTheme.typography.p4RegularComp,
                color = LibraryTheme.colors.textSecondary,
            )
        }

        // The branches cover Init, Enqueued, Progress, Loaded and Placeholder, so every state
        // shown here draws exactly one right-hand element, except Loaded, which draws two.
        when (item) {
            // Not yet downloaded
            is Init -> {
                CircleIconWidget(
                    iconPainter = painterResource(R.drawable.ic_opt_button_undownload),
                    modifier = Modifier.background(LibraryTheme.colors.backgroundInverted),
                    iconPadding = PaddingValues(7.dp),
                    onClick = onBtnClick,
                )
            }
            // Scheduled download
            is Enqueued -> CircleProgressIconWidget(onClick = onBtnClick)

            // Download in progress
            is Progress -> CircleProgressIconWidget(item.progress, onBtnClick)

            // Downloaded
            is Loaded -> {
                // This tick icon gets no onClick, so in the Loaded state only the trash button
                // calls onBtnClick.
                CircleIconWidget(
                    iconPainter = painterResource(R.drawable.ic_opt_button_tick_state),
                    modifier = Modifier.background(LibraryTheme.colors.backgroundInverted),
                    iconPadding = PaddingValues(horizontal = 8.dp, vertical = 10.dp),
                )
                CircleIconWidget(
                    iconPainter = painterResource(ru.telvolin.books.ui.R.drawable.ui_ic_trash),
                    modifier = Modifier.background(LibraryTheme.colors.accentNegative),
                    iconPadding = PaddingValues(6.dp),
                    onClick = onBtnClick,
                )
            }
            // Placeholder loading
            Placeholder -> Box(
                modifier = Modifier.size(32.dp).defaultPlaceHolder(
                    visible = true,
                    shape = CircleShape,
                    width = 32.dp,
                    height = 32.dp,
                ),
            )
        }
    }
}
