/*
 * Shows a round play/pause button that displays an icon or a loading spinner according to the
 * playback state, and reports a tap through onPlayClick. Incoming states pass through a 300 ms
 * debounce before they are displayed, so quick back-and-forth changes never reach the screen.
 * Pressing shrinks and dims the button, and the click is ignored while the live state is LOADING.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.debounce
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

/**
 * Плеер.
 * Кнопка старта/паузы
 */
@Composable
fun PlayerPlayButton(
    modifier: Modifier = Modifier,
    playBtnState: PlayState,
    onPlayClick: () -> Unit,
) {

    // Актуальный обработчик нажатия
    val onClick by rememberUpdatedState(onPlayClick)
    // Состояние нажатия
    var selected: Boolean by remember { mutableStateOf(false) }
    // Текущее состояние кнопки (при котором не происходит перехода Load -> ... -> Load)
    var currentPlayState by remember { mutableStateOf(playBtnState) }
    // Актуальное состояние для snapshotFlow внутри LaunchedEffect
    val playState by rememberUpdatedState(playBtnState)
    // Доступность нажатия на кнопку
    val isClickEnabled by remember { derivedStateOf { playState != PlayState.LOADING } }

    // Keyed on Unit, so the effect starts only once; playState is read through
    // rememberUpdatedState, which lets new values reach the flow without restarting it.
    LaunchedEffect(Unit) {
        // The debounce keeps only a value that holds for 300 ms. For example, PLAY then LOADING
        // then PLAY within 300 ms leaves the shown state at PLAY.
        snapshotFlow { playState }
            .debounce(300)
            .collect { value ->
                currentPlayState = value
            }
    }

    // The shrink feedback only appears while the button is pressed and the live state is not
    // LOADING.
    val animatedScale by animateFloatAsState(if (selected && isClickEnabled) 0.8f else 1f)

    // The pressed colour is greyscale0 at half alpha, and it animates in and out.
    val color by animateColorAsState(if (selected && isClickEnabled) LibraryTheme.colors.greyscale0.copy(0.5f) else LibraryTheme.colors.greyscale0)

    // The click gate checks the live state, not the debounced currentPlayState that is on screen.
    val handlePlayClick by rememberUpdatedState { if (isClickEnabled) onClick() } // Доступ к клику только при возможности

    AnimatedContent(
        targetState = currentPlayState,
        modifier = modifier
            .size(72.dp)
            .scale(animatedScale)
            .clip(CircleShape)
            .pointerInput(Unit) {
                // This handler repeats for every gesture. The selected flag lasts from the finger
                // going down until it is lifted or cancelled.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    selected = true
                    // The down event is consumed so that enclosing gesture handlers do not react
                    // to it.
                    down.consume()
                    // A null result means the gesture was cancelled, for example when the finger
                    // slides away, so no click is sent.
                    if (waitForUpOrCancellation() != null) handlePlayClick()
                    // The flag is reset on both release and cancel, so the scale and colour always
                    // return to normal.
                    selected = false
                }
            },
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
    ) { targetState ->
        when (targetState) {
            // The icon shows the available action: the PLAY state shows the pause icon, and PAUSE
            // shows the play icon.
            PlayState.PLAY, PlayState.PAUSE -> {
                Image(
                    painter = painterResource(
                        if (targetState == PlayState.PLAY) R.drawable.ic_player_big_pause else R.drawable.ic_player_big_play,
                    ),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color),
                )
            }

            PlayState.LOADING -> {
                // While loading, a circle filled with the current colour holds the centred
                // spinner.
                Box(
                    modifier = Modifier.clipBackground(color, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(36.dp),
                        color = LibraryTheme.colors.greyscale900,
                        strokeWidth = 2.5.dp,
                    )
                }
            }

            else -> {
            }
        }
    }
}
