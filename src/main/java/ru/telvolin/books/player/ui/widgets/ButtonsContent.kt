/*
 * Lays out the player's transport controls in a 72dp row, spread edge to edge: previous, seek
 * back, play, seek forward and next. Every flag and click handler comes from a single
 * PlayerUiData, and the composable keeps no state of its own. Previous and next are each enabled
 * by their own flag, while both seek buttons are disabled whenever the data is a placeholder. A
 * disabled button is both unclickable and tinted at half opacity, so each button's enable
 * condition and tint condition must stay in step.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun ButtonsContent(
    modifier: Modifier,
    uiData: PlayerUiData
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Modifier order matters here. Clip before clickable makes the ripple circular, and
        // padding after clickable keeps the touch target at the full 48dp while the icon is drawn
        // in 48 − 2×8 = 32dp.
        Image(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(
                    enabled = uiData.isPreviousBtnEnable,
                    onClick = uiData.onPreviousBtnClick
                )
                .padding(8.dp),
            painter = painterResource(id = R.drawable.ic_player_previous),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (uiData.isPreviousBtnEnable) {
                    // When enabled, the icon uses full greyscale0. When disabled, it uses the same
                    // color at alpha 0.5.
                    LibraryTheme.colors.greyscale0
                } else {
                    LibraryTheme.colors.greyscale0.copy(alpha = 0.5f)
                },
            )
        )
        // Seeking depends only on isPlaceholder, not on the previous or next flags, so seeking
        // stays available even when previous or next is disabled.
        Image(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(
                    enabled = !uiData.isPlaceholder,
                    onClick = uiData.onSeekBackClick
                )
                .padding(8.dp),
            painter = painterResource(id = R.drawable.ic_player_seek_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (uiData.isPlaceholder) {
                    // The test is inverted compared with the previous button: a true isPlaceholder
                    // selects the dimmed tint.
                    LibraryTheme.colors.greyscale0.copy(alpha = 0.5f)
                } else {
                    LibraryTheme.colors.greyscale0
                }
            )
        )
        // The play button's state and click handler come straight from uiData, and its appearance
        // is decided inside PlayerPlayButton.
        PlayerPlayButton(
            playBtnState = uiData.playBtnState,
            onPlayClick = uiData.onPlayBtnClick
        )
        // This button mirrors seek back with the forward handler and icon, and follows the same
        // placeholder rule for enabling and tint.
        Image(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(
                    enabled = !uiData.isPlaceholder,
                    onClick = uiData.onSeekForwardClick
                )
                .padding(8.dp),
            painter = painterResource(id = R.drawable.ic_player_seek_forward),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (uiData.isPlaceholder) {
                    LibraryTheme.colors.greyscale0.copy(alpha = 0.5f)
                } else {
                    LibraryTheme.colors.greyscale0
                }
            )
        )
        // This button mirrors the previous button but is driven by isNextBtnEnable, so each end of
        // the row can be disabled independently.
        Image(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable(
                    enabled = uiData.isNextBtnEnable,
                    onClick = uiData.onNextBtnClick
                )
                .padding(8.dp),
            painter = painterResource(id = R.drawable.ic_player_forward),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (uiData.isNextBtnEnable) {
                    LibraryTheme.colors.greyscale0
                } else {
                    LibraryTheme.colors.greyscale0.copy(alpha = 0.5f)
                }
            )
        )
    }
}
