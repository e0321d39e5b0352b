/*
 * Draws a 64dp mini-player bar: a thin two-layer progress strip on top, then a row with the cover,
 * titles, a play/pause or loading control and a close button, then a divider.
 * MiniPlayerWidgetContent reads one PlayerUiData and hands its fields and callbacks down to the
 * private CoverAndDescription and ProgressIndicator. The only state kept between recompositions is
 * the remembered icon id. When uiData.isPlaceholder is true, the bar is not clickable, the cover
 * uses fakeLoadingPainter instead of calling loadPainter, and a placeholder is shown over the
 * cover.
 */
package ru.telvolin.books.player.ui.content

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.ext.withTransparentContentBrush

/**
 * Builds the whole bar from uiData; loadPainter is a composable lambda, so it is only called here
 * during composition and only for non-placeholder data.
 */
@Composable
internal fun MiniPlayerWidgetContent(
    modifier: Modifier = Modifier,
    uiData: PlayerUiData,
    loadPainter: @Composable (imageUrl: String) -> LoadingPainter
) {
    Column(
        modifier = modifier
            .clickable(enabled = !uiData.isPlaceholder, onClick = uiData.onWidgetClick)
            .background(
                color = LibraryTheme.colors.backgroundPrimaryElevated
            )
            .fillMaxWidth()
            .height(64.dp)
    ) {
        // Both progress values are fractions of the full width, so 0.5 fills half the strip.
        ProgressIndicator(
            progressPercent = uiData.fileProgress,
            progressHeight = 1.dp,
            progressColor = LibraryTheme.colors.controlSecondaryActive,
            loadedProgressPercent = uiData.fileLoadedProgress,
            loadedProgressColor = LibraryTheme.colors.greyscale300
        )
        // For placeholder data loadPainter is skipped and the shared fakeLoadingPainter is used,
        // so uiData.imageUrl is not passed to loadPainter in that case.
        val loadingPainter = if (uiData.isPlaceholder) fakeLoadingPainter else loadPainter(uiData.imageUrl)
        // weight(1f) gives the row all the height left inside the 64dp column after the 1dp strip
        // and the divider.
        CoverAndDescription(
            modifier = Modifier.weight(1f),
            loadingPainter = loadingPainter,
            bookTitle = uiData.bookTitle,
            partTitle = uiData.fileTitle,
            playingState = uiData.playBtnState,
            isPlaceholder = uiData.isPlaceholder,
            onPlayClick = uiData.onPlayBtnClick,
            onCloseClick = uiData.onHideWidget
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = LibraryTheme.colors.backgroundStroke
        )
    }
}

/**
 * Lays out the cover, the title column and the two 48dp buttons in one row; the buttons have fixed
 * sizes and the titles take whatever width remains.
 */
@Composable
private fun CoverAndDescription(
    modifier: Modifier,
    loadingPainter: LoadingPainter,
    bookTitle: String,
    partTitle: String,
    playingState: PlayState,
    isPlaceholder: Boolean,
    onPlayClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 4.dp,
                bottom = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // One shape is shared by the clip, the placeholder and AudioCover so their corners match.
        val rShape = RoundedCornerShape(size = 4.dp)
        AudioCover(
            painter = loadingPainter.painter,
            modifier = Modifier
                .size(48.dp)
                .clip(rShape)
                .defaultPlaceHolder(
                    visible = loadingPainter.isNeedPlaceholder() || isPlaceholder,
                    shape = rShape
                ),
            shape = rShape
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The brush is opaque black up to 0.85 of the width and transparent from 0.95 on, and it
        // is applied to the title column through withTransparentContentBrush.
        Column(
            modifier = Modifier
                .weight(1f)
                .withTransparentContentBrush(
                    Brush.horizontalGradient(
                        0f to Color.Black,
                        0.85f to Color.Black,
                        0.95f to Color.Transparent,
                        1f to Color.Transparent,
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = bookTitle,
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.p4BoldComp
            )
            // A blank part title drops the second line entirely rather than leaving an empty gap
            // below the book title.
            if (partTitle.isNotBlank()) {
                Text(
                    text = partTitle,
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }
        // The spinner sits in a 48dp box, the same size as the icon button, so switching between
        // LOADING and the icon does not shift the row.
        when (playingState) {
            PlayState.LOADING -> {
                Box(
                    modifier = Modifier.size(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = LibraryTheme.colors.iconPrimary,
                        strokeWidth = 2.dp
                    )
                }
            }

            else -> {
                // Keyed on playingState: PLAY shows the pause icon, and every other state that
                // reaches this branch shows the play icon.
                val iconRes = remember(playingState) {
                    if (playingState == PlayState.PLAY) {
                        ru.telvolin.books.player.R.drawable.ic_player_pause
                    } else {
                        ru.telvolin.books.player.R.drawable.ic_player_play
                    }
                }
                // Modifier order matters here: clip before clickable keeps the ripple circular,
                // and padding after clickable keeps the 48dp touch area while the icon is drawn at
                // 24dp.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onPlayClick)
                        .padding(12.dp),
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
            }
        }
        // The close button calls onCloseClick with no isPlaceholder check, so it stays tappable
        // even when the bar itself is inert.
        Image(
            painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(onClick = onCloseClick)
                .padding(12.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary)
        )
    }
}

/**
 * Paints an unfilled track, a loaded bar and a played bar inside one box of the given height.
 */
@Composable
private fun ProgressIndicator(
    modifier: Modifier = Modifier,
    progressHeight: Dp,
    progressColor: Color,
    progressPercent: Float,
    loadedProgressColor: Color,
    loadedProgressPercent: Float
) {
    // The background colour is the unfilled track; drawBehind comes later in the chain, so its
    // rectangles are painted over it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(progressHeight)
            .background(
                color = LibraryTheme.colors.backgroundStroke
            ).drawBehind {
                // With a 360px wide box and loadedProgressPercent 0.75, this rectangle is 270px
                // wide.
                val loadedWidth = size.width * loadedProgressPercent
                drawRect(
                    color = loadedProgressColor,
                    size = Size(loadedWidth, size.height),
                )
                // The played bar is drawn after the loaded bar, so it covers it; with
                // progressPercent 0.5 on 360px it is 180px wide.
                val width = size.width * progressPercent
                // Double height so that only the top rounded corners are visible
                drawRoundRect(
                    color = progressColor,
                    size = Size(width, size.height * 2),
                    cornerRadius = CornerRadius(12.0f)
                )
            }
    )
}
