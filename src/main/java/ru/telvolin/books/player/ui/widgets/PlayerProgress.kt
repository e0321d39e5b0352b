/*
 * Draws the player's seek bar, either as a flat placeholder line or as a slider showing the
 * current and loaded positions. A local float position follows the playback second except while a
 * drag is in progress. Every change to that position is reported through updateLocalSecond, and
 * the final value is committed through uiData.updateSecond only when the drag ends. The drag flag
 * is set on drag start so that playback ticks cannot overwrite the position under the user's
 * finger.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.ProgressSlider
import ru.telvolin.books.ui.compose.widget.TopLevelLineInfo

@Composable
internal fun PlayerProgress(
    modifier: Modifier = Modifier,
    isLandscapeTablet: Boolean,
    uiData: PlayerUiData,
    updateLocalSecond: (Long) -> Unit,
) {
    val colors = LibraryTheme.colors
    val playerProgressHeight = 12.dp

    // This is seeded only on the first composition; later playback updates reach it only through
    // the effect below.
    var localSecond by remember {
        mutableFloatStateOf(uiData.currentSecond.toFloat())
    }
    // Restarts on every change of the float, so updates within the same second are reported again;
    // toLong truncates, so 12.9f reports 12.
    LaunchedEffect(key1 = localSecond) {
        updateLocalSecond(localSecond.toLong())
    }

    // Rebuilt only when maxSeconds changes; a maxSeconds of 0 gives the zero-width range 0f..0f.
    val range = remember(uiData.maxSeconds) { 0f..uiData.maxSeconds.toFloat() }

    var isDragInProgress by remember { mutableStateOf(false) }

    // While the user drags the slider, playback updates must not overwrite the local position
    LaunchedEffect(key1 = uiData.currentSecond) {
        if (!isDragInProgress) {
            localSecond = uiData.currentSecond.toFloat()
        }
    }

    val onProgressChangeStarted = remember {
        {
            isDragInProgress = true
        }
    }
    // Keyed on localSecond so the lambda commits the latest position; without the key it would
    // commit the value it captured when first remembered.
    val onProgressChangeFinished = remember(uiData, localSecond) {
        {
            isDragInProgress = false
            uiData.updateSecond(localSecond.toLong())
        }
    }
    // Rebuilt only when loadedSeconds changes; the loaded position is drawn as a faint grey layer.
    val info = remember(uiData.loadedSeconds) {
        TopLevelLineInfo(
            colors.greyscale400.copy(alpha = 0.2f),
            uiData.loadedSeconds.toFloat(),
        )
    }

    if (uiData.isPlaceholder) {
        // drawBehind draws in pixels, so the dp width is converted here.
        val strokeWidth = with(LocalDensity.current) { 2.dp.toPx() }
        Spacer(
            modifier = modifier
                .fillMaxWidth()
                .height(playerProgressHeight)
                .padding(
                    horizontal = if (isLandscapeTablet) {
                        20.dp
                    } else {
                        byDevice(20.dp, 40.dp)
                    },
                )
                .drawBehind {
                    // The line is centred vertically and spans the padded width.
                    drawLine(
                        color = colors.greyscale400.copy(alpha = 0.1f),
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round,
                    )
                },
        )
    } else {
        // Half the bar height is subtracted from the inset, so on a landscape tablet the padding
        // is 22dp − 6dp = 16dp; seeking is disabled while the play state is LOADING.
        ProgressSlider(
            modifier = modifier.padding(
                horizontal = (if (isLandscapeTablet) {
                    22.dp
                } else {
                    byDevice(22.dp, 42.dp)
                }) - playerProgressHeight / 2,
            ),
            progress = localSecond,
            setProgress = remember { { localSecond = it } },
            onProgressChangeStarted = onProgressChangeStarted,
            onProgressChangeFinished = onProgressChangeFinished,
            thumbScaleWhenInteractionInProgress = 1.3333334f,
            enabled = uiData.playBtnState != PlayState.LOADING,
            valueRange = range,
            backgroundColor = LibraryTheme.colors.greyscale400.copy(alpha = 0.1f),
            progressColor = LibraryTheme.colors.greyscale0,
            circleColor = LibraryTheme.colors.greyscale0,
            topLevelLineInfo = info,
        )
    }
}
