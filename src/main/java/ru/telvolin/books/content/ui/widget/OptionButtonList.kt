/*
 * Draws a row of three round option buttons (wish, done and download) for a content item. The row
 * turns each button's own UI state enum into the shared ADDED, NONE or PROGRESS value that a
 * single button composable draws. OptionButtonList works out every title and passes each click
 * straight to the caller's callback. HeaderOptionButton shows a spinner for PROGRESS and otherwise
 * one of two icons. The only state kept here is the remembered wish title.
 */
package ru.telvolin.books.content.ui.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.content.ui.R
import ru.telvolin.books.content.ui.entity.DownloadUiState
import ru.telvolin.books.content.ui.entity.ReadStatusUiState
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The caller owns all three states. The row only shows them and reports clicks, so a button
 * changes only after the caller sends a new state.
 */
@Composable
fun OptionButtonList(
    contentType: ContentTypeUIEntity,
    wishState: WishUiState,
    doneState: ReadStatusUiState,
    downloadState: DownloadUiState,
    onWishClick: () -> Unit,
    onDoneClick: () -> Unit,
    onDownloadClick: () -> Unit,
) {
    // The width comes from the configuration's screen width, not from the parent's constraints.
    // With 20dp of padding on each side and SpaceBetween, the first and last buttons sit against
    // the padded edges and the middle one is centred.
    Row(
        modifier = Modifier
            .width(LocalConfiguration.current.screenWidthDp.dp)
            .padding(
                start = 20.dp,
                end = 20.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The wish title starts as null, which shows as an empty label. It keeps its value across
        // recompositions, so a pending change does not clear it.
        val wishStr = remember { mutableStateOf<Int?>(null) }
        LaunchedEffect(wishState) {
            // IN_PROGRESS leaves the previous title in place. For example, going NONE, then
            // IN_PROGRESS, then ADDED keeps the add text during progress and then switches to the
            // remove text. If IN_PROGRESS is the first state, the label stays empty until NONE or
            // ADDED arrives.
            when (wishState) {
                WishUiState.NONE -> wishStr.value = R.string.content_ui_option_wish
                WishUiState.ADDED -> wishStr.value = R.string.content_ui_option_wish_remove
                else -> Unit
            }
        }
        HeaderOptionButton(
            state = wishState.toOptionBtnState(),
            addedDrawableRes = ru.telvolin.books.ui.R.drawable.ui_ic_wish_minus,
            noneDrawableRes = ru.telvolin.books.ui.R.drawable.ui_ic_wish_button_plus,
            title = wishStr.value?.let { stringResource(it) } ?: "",
            onClick = onWishClick,
        )

        // Both strings are resolved on each composition. Only the choice between them is cached by
        // content type.
        val doneStr = contentType.toDoneButtonText(
            stringResource(R.string.content_ui_option_readed),
            stringResource(R.string.content_ui_option_listened),
        )
        HeaderOptionButton(
            state = doneState.toOptionBtnState(),
            addedDrawableRes = ru.telvolin.books.ui.R.drawable.ui_ic_collection_done,
            noneDrawableRes = ru.telvolin.books.ui.R.drawable.ui_ic_collection_not_read,
            title = doneStr,
            onClick = onDoneClick,
        )
        // The download label follows the state directly, so progress gets its own text, unlike the
        // wish button.
        HeaderOptionButton(
            state = downloadState.toOptionBtnState(),
            addedDrawableRes = ru.telvolin.books.content.ui.R.drawable.content_ui_ic_on_device,
            noneDrawableRes = ru.telvolin.books.content.ui.R.drawable.content_ui_ic_download,
            title = stringResource(downloadState.toStateStr()),
            onClick = onDownloadClick,
        )
    }
}

/**
 * Renders a 44dp circle with an icon or spinner, and a centred title below it. The column is at
 * least 58dp wide, so short titles still take the same space.
 */
@Composable
private fun HeaderOptionButton(
    modifier: Modifier = Modifier,
    state: OptionButtonState,
    @DrawableRes addedDrawableRes: Int,
    @DrawableRes noneDrawableRes: Int,
    textColor: Color = LibraryTheme.colors.textPrimary,
    title: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.widthIn(58.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before the background and clickable, so the touch area and ripple are
        // circular. The click stays active in every state, including PROGRESS, so taps during
        // progress still reach the callback.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(LibraryTheme.colors.controlTertiaryActive, CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            when (state) {
                OptionButtonState.PROGRESS -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = LibraryTheme.colors.iconPrimary,
                        strokeWidth = 1.5.dp,
                    )
                }

                else -> {
                    Image(
                        painter = painterResource(
                            if (state == OptionButtonState.ADDED) {
                                addedDrawableRes
                            } else {
                                noneDrawableRes
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                    )
                }
            }
        }
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = title,
            color = textColor,
            style = LibraryTheme.typography.c1RegularComp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The result is cached by content type alone, so the two string arguments are read only when the
 * type changes.
 */
@Composable
private fun ContentTypeUIEntity.toDoneButtonText(
    readedText: String,
    listenedText: String,
): String = remember(this) {
    // The when covers each listed type with no else. Audio, podcast and episode get the listened
    // text, and book, press, summary and comics get the read text.
    when (this) {
        ContentTypeUIEntity.AUDIO, ContentTypeUIEntity.PODCAST, ContentTypeUIEntity.PODCAST_EPISODE -> listenedText
        ContentTypeUIEntity.BOOK, ContentTypeUIEntity.PRESS, ContentTypeUIEntity.SUMMARY, ContentTypeUIEntity.COMICS -> readedText
    }
}

/**
 * All three mappers follow one rule: the set or finished state becomes ADDED, the empty state
 * becomes NONE, and the pending state becomes PROGRESS.
 */
private fun WishUiState.toOptionBtnState(): OptionButtonState = when (this) {
    WishUiState.ADDED -> OptionButtonState.ADDED
    WishUiState.NONE -> OptionButtonState.NONE
    WishUiState.IN_PROGRESS -> OptionButtonState.PROGRESS
}

private fun ReadStatusUiState.toOptionBtnState(): OptionButtonState = when (this) {
    // DONE is treated as ADDED, so a finished item shows the done icon.
    ReadStatusUiState.DONE -> OptionButtonState.ADDED
    ReadStatusUiState.NONE -> OptionButtonState.NONE
    ReadStatusUiState.IN_PROGRESS -> OptionButtonState.PROGRESS
}

private fun DownloadUiState.toOptionBtnState(): OptionButtonState = when (this) {
    DownloadUiState.ADDED -> OptionButtonState.ADDED
    DownloadUiState.NONE -> OptionButtonState.NONE
    DownloadUiState.IN_PROGRESS -> OptionButtonState.PROGRESS
}

/**
 * Picks the label resource for each download state. The result goes to stringResource when the row
 * composes.
 */
@StringRes
private fun DownloadUiState.toStateStr(): Int = when (this) {
    DownloadUiState.ADDED -> R.string.content_ui_option_downloaded
    DownloadUiState.NONE -> R.string.content_ui_option_download
    DownloadUiState.IN_PROGRESS -> R.string.content_ui_option_download_progress
}
