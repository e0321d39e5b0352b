/*
 * Draws the download screen's header card, a single button above a centered caption, from a
 * DownloadHeaderUiState. The state sets which callback the button runs, whether it uses the
 * negative or the primary style, and, through toButtonTitle and toTextTitle, both texts. The when
 * blocks cover Init, Loaded, InProgress and Placeholder, so a new state needs a branch in all
 * three. The isPlaceholder flag is passed to both the button and the caption's modifier.
 */
package ru.telvolin.books.multicard.ui.download.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.DownloadHeaderUiState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Holds no state of its own: each recomposition with a new state picks the button, callback and
 * texts again.
 */
@Composable
internal fun DownloadHeaderWidget(
    state: DownloadHeaderUiState,
    onOpenDeleteDialogClick: () -> Unit,
    onLoadAllClick: () -> Unit,
    onStopAllClick: () -> Unit
) {
    // The single button's action depends on the current download state
    val onClick: () -> Unit = when (state) {
        is DownloadHeaderUiState.Init -> onLoadAllClick
        is DownloadHeaderUiState.Loaded -> onOpenDeleteDialogClick
        // InProgress and Placeholder are matched by equality rather than with is, so they are
        // single objects, while Init and Loaded carry data such as totalSize.
        DownloadHeaderUiState.InProgress -> onStopAllClick
        // Placeholder gets an empty lambda, so a click in this state does nothing.
        DownloadHeaderUiState.Placeholder -> { {} }
    }

    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = LibraryTheme.colors.backgroundPrimaryElevated,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only Loaded uses the negative style, matching its callback, which opens the delete
            // dialog.
            if (state is DownloadHeaderUiState.Loaded) {
                SecondaryNegativeButton(
                    text = state.toButtonTitle(),
                    placeholder = state.isPlaceholder,
                    onClick = onClick
                )
            } else {
                PrimaryButton(
                    text = state.toButtonTitle(),
                    placeholder = state.isPlaceholder,
                    onClick = onClick
                )
            }
            // When isPlaceholder is true, the placeholder shape under the caption is 150 dp wide,
            // whatever the caption's length.
            val textModifier = Modifier
                .padding(top = 12.dp)
                .defaultPlaceHolder(visible = state.isPlaceholder, width = 150.dp)
            Text(
                text = state.toTextTitle(),
                modifier = textModifier,
                color = LibraryTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )
        }
    }
}

/**
 * For Init, the title includes totalSize formatted short by the current Context, so it shows how
 * much the download would take.
 */
@Composable
fun DownloadHeaderUiState.toButtonTitle(): String = when (this) {
    is DownloadHeaderUiState.Init -> stringResource(
        R.string.multi_card_audio_download_button_title_init,
        LocalContext.current.formatShortFileSize(totalSize)
    )

    is DownloadHeaderUiState.Loaded -> stringResource(R.string.multi_card_audio_download_button_title_loaded)
    DownloadHeaderUiState.InProgress -> stringResource(R.string.multi_card_audio_download_button_title_progress)
    // Placeholder gives an empty title.
    DownloadHeaderUiState.Placeholder -> ""
}

/**
 * Init and InProgress show the same info string; only Loaded puts totalSize into the caption.
 */
@Composable
fun DownloadHeaderUiState.toTextTitle(): String = when (this) {
    is DownloadHeaderUiState.Init -> stringResource(R.string.multi_card_audio_download_info)
    DownloadHeaderUiState.InProgress -> stringResource(R.string.multi_card_audio_download_info)
    is DownloadHeaderUiState.Loaded -> stringResource(
        id = R.string.multi_card_audio_download_info_loaded,
        LocalContext.current.formatShortFileSize(totalSize)
    )

    // Placeholder gives an empty caption.
    DownloadHeaderUiState.Placeholder -> ""
}
