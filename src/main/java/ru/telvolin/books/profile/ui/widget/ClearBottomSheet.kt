/*
 * Shows a bottom sheet that lists stored media sizes by category, with a trash button per category
 * and a clear-all button, each leading to a confirmation dialog before anything is cleared.
 * ClearBottomSheet turns the state's MediaSize into rows via toMediaItems, whose click callbacks
 * only record which type and size text to confirm in a local dialog state. ClearCacheContent draws
 * the title, one ClearItemContent row per item and the clear-all button. While that dialog state
 * is Visible, ClearDialog is shown, and agreeing calls state.onClearByType and then closes the
 * dialog.
 */
package ru.telvolin.books.profile.ui.widget

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.screens.main.ClearBottomSheetState
import ru.telvolin.books.profile.screens.main.ClearType
import ru.telvolin.books.profile.screens.main.MediaSize
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtn
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetTitleWithCloseBtnElement
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.ext.getContext

@Composable
fun ClearBottomSheet(
    state: ClearBottomSheetState,
    onDismiss: () -> Unit,
) {
    // Dialog state is local to this composition and starts as Close, so no dialog appears until a
    // row or clear-all is tapped; plain remember keeps it across recompositions but not across
    // configuration changes.
    var clearDialogState: ClearDialogState by remember {
        mutableStateOf<ClearDialogState>(ClearDialogState.Close)
    }
    val navigator = LocalBottomSheetNavigator.current
    val context = getContext()

    // For any other state nothing is drawn, neither sheet nor dialog, but clearDialogState is not
    // reset here, so it keeps whatever value it had.
    if (state is ClearBottomSheetState.Visible) {
        // Keyed on state, so every new Visible state reformats the sizes and rebuilds the
        // callbacks; each callback passes the row's already formatted size text, so the dialog
        // repeats exactly the string shown in the row.
        val mediaItems = remember(state) {
            state.mediaSize.toMediaItems(context) { type, sizeText ->
                clearDialogState = ClearDialogState.Visible(type, sizeText)
            }
        }
        // The clear-all size is formatted from mediaSize.sum(), not built from the per-row texts,
        // and like the rows it is rebuilt only when state changes.
        val onClearAll = remember(state) {
            {
                clearDialogState = ClearDialogState.Visible(
                    type = ClearType.ALL,
                    size = context.formatShortFileSize(state.mediaSize.sum()),
                )
            }
        }
        // The same onDismiss goes to the navigator's sheet container and to the close button
        // inside the content.
        navigator.Content(
            onDismiss = onDismiss,
        ) {
            ClearCacheContent(
                mediaItems = mediaItems,
                onDismiss = onDismiss,
                onClearAll = onClearAll,
            )
        }

        // No key is needed because the lambda only writes the local dialog state.
        val onDismissDialog = remember {
            { clearDialogState = ClearDialogState.Close }
        }
        (clearDialogState as? ClearDialogState.Visible)?.let { dialogState ->
            val onAgree = remember(dialogState.type) {
                {
                    state.onClearByType(dialogState.type)
                    onDismissDialog()
                }
            }
            ClearDialog(
                type = dialogState.type,
                size = dialogState.size,
                onAgree = onAgree,
                onDismissRequest = onDismissDialog,
            )
        }
    }
}

@Composable
private fun ClearCacheContent(
    mediaItems: List<ClearMediaItem>,
    onDismiss: () -> Unit,
    onClearAll: () -> Unit,
) {
    // Built once for this composition, so a different onDismiss passed on a later recomposition is
    // not picked up by the close button.
    val titleElement = remember {
        BottomSheetTitleWithCloseBtnElement(
            title = UiText.ResourceText(R.string.profile_clear_title),
            onCloseClick = onDismiss,
        )
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BottomSheetTitleWithCloseBtn(element = titleElement)
        // Rows appear in list order, which toMediaItems fixes.
        mediaItems.forEach { item -> ClearItemContent(item) }
        Spacer(Modifier.height(30.dp))
        // The clear-all button sits in its own full-width shadowed strip with the modal
        // background, separated from the rows by the 30 dp spacer.
        Box(
            Modifier
                .fillMaxWidth()
                .mtsShadow(15.dp)
                .background(LibraryTheme.colors.backgroundModal),
            contentAlignment = Alignment.TopStart,
        ) {
            // No enabled flag is passed and onClearAll checks no sizes, so the dialog for
            // ClearType.ALL opens even when every category is zero.
            SecondaryNegativeButton(
                modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp),
                text = stringResource(R.string.profile_clear_all),
                onClick = onClearAll,
            )
        }
    }
}

@Composable
internal fun ClearItemContent(item: ClearMediaItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(item.drawableRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconTertiary),
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(item.stringRes),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = item.sizeText,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp,
            )
        }
        // The weighted spacer takes the leftover width, pushing the trash button to the row's end
        // whatever the label length.
        Spacer(Modifier.weight(1f))
        // An empty category gets inactive colours here and its click is disabled below, so only
        // non-zero rows can open the dialog.
        val backgroundColor = if (item.isEmpty) {
            LibraryTheme.colors.controlInactive
        } else {
            LibraryTheme.colors.controlTertiaryActive
        }
        val iconTintColor = if (item.isEmpty) {
            LibraryTheme.colors.iconTertiary
        } else {
            LibraryTheme.colors.accentNegative
        }
        // Modifier order matters: the circle is clipped first, the click is applied to the whole
        // 32 dp circle, and the 4 dp padding comes last, so it shrinks only the icon to 24 dp, not
        // the touch area.
        Image(
            painter = painterResource(ru.telvolin.books.ui.R.drawable.ui_ic_trash),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clipBackground(backgroundColor, CircleShape)
                .clickable(enabled = !item.isEmpty, onClick = item.onClick)
                .padding(4.dp),
            colorFilter = ColorFilter.tint(color = iconTintColor),
        )
    }
}

/**
 * Maps the seven size fields to rows in a fixed order: books, audio, comics, summaries, press,
 * school, own. Each size is formatted once and used both as the row text and as the argument to
 * onClick. A row counts as empty only at exactly 0L, so a category of 1 byte still gets an active
 * trash button.
 */
internal fun MediaSize.toMediaItems(
    context: Context,
    onClick: (type: ClearType, size: String) -> Unit,
): List<ClearMediaItem> {
    val gbBooks = context.formatShortFileSize(books)
    val gbAudio = context.formatShortFileSize(audio)
    val gbComics = context.formatShortFileSize(comics)
    val gbSummary = context.formatShortFileSize(summaries)
    val gbPress = context.formatShortFileSize(press)
    val gbSchool = context.formatShortFileSize(school)
    val gbOwn = context.formatShortFileSize(own)
    return listOf(
        ClearMediaItem(
            drawableRes = R.drawable.profile_ic_clear_books,
            stringRes = R.string.profile_clear_books,
            sizeText = gbBooks,
            isEmpty = books == 0L,
            onClick = { onClick(ClearType.BOOKS, gbBooks) },
        ),
        ClearMediaItem(
            drawableRes = R.drawable.profile_ic_clear_audio,
            stringRes = R.string.profile_clear_audio,
            sizeText = gbAudio,
            isEmpty = audio == 0L,
            onClick = { onClick(ClearType.AUDIO, gbAudio) },
        ),
        ClearMediaItem(
            drawableRes = R.drawable.profile_ic_clear_comics,
            stringRes = R.string.profile_clear_comics_files,
            sizeText = gbComics,
            isEmpty = comics == 0L,
            onClick = { onClick(ClearType.COMICS, gbComics) },
        ),
        ClearMediaItem(
            drawableRes = R.drawable.profile_ic_clear_summary,
            stringRes = R.string.profile_clear_summary,
            sizeText = gbSummary,
            isEmpty = summaries == 0L,
            onClick = { onClick(ClearType.SUMMARY, gbSummary) },
        ),
        ClearMediaItem(
            drawableRes = R.drawable.profile_ic_clear_press,
            stringRes = R.string.profile_clear_press,
            sizeText = gbPress,
            isEmpty = press == 0L,
            onClick = { onClick(ClearType.PRESS, gbPress) },
        ),
        ClearMediaItem(
            drawableRes = R.drawable.profile_ic_clear_school,
            stringRes = R.string.profile_clear_school_books,
            sizeText = gbSchool,
            isEmpty = school == 0L,
            onClick = { onClick(ClearType.SCHOOL, gbSchool) },
        ),
        ClearMediaItem(
            drawableRes = R.drawable.profile_ic_clear_own,
            stringRes = R.string.profile_clear_own_files,
            sizeText = gbOwn,
            isEmpty = own == 0L,
            onClick = { onClick(ClearType.OWN, gbOwn) },
        ),
    )
}
