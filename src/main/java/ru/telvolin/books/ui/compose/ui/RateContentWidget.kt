/*
 * Draws a five-star rating control with a rounded border and an animated caption below it. The
 * user can tap a star or drag across the row to pick a value from 1 to 5. The incoming
 * RateStatusUiEntity sets the local selected rate, chooses between a spinner and the stars, sets
 * the star tint and picks the caption text. A chosen rate goes out through onRateClick together
 * with contentId. Drag hit ranges come from sizes measured in onSizeChanged, so dragging depends
 * on the row having been measured first.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.card.RateStatusUiEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUiEntity.InProgress
import ru.telvolin.books.ui.compose.entity.card.RateStatusUiEntity.Initial
import ru.telvolin.books.ui.compose.entity.card.RateStatusUiEntity.PreLoad
import ru.telvolin.books.ui.compose.entity.card.RateStatusUiEntity.Success
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import kotlin.ranges.coerceIn

@Composable
fun RateContentWidget(
    modifier: Modifier = Modifier,
    contentId: Int,
    onRateClick: (id: Int, rate: Int) -> Unit,
    uiState: RateStatusUiEntity,
) {
    // The border is applied before the clip, and both use the same 16dp rounded shape, so the
    // content is cut to the outline that is drawn.
    Box(
        modifier = modifier
            .border(
                border = BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke),
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp)),
    ) {
        RateContent(
            contentId = contentId,
            onRateClick = onRateClick,
            entity = uiState,
        )
    }
}

@Composable
private fun RateContent(
    contentId: Int,
    onRateClick: (id: Int, rate: Int) -> Unit,
    entity: RateStatusUiEntity,
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Counts the lit stars, with 0 meaning none lit. It is local so a tap or drag shows at once;
    // it is overwritten again whenever a new entity arrives.
    var currentRate by remember { mutableIntStateOf(0) }
    var rowSize by remember { mutableStateOf(Size.Zero) }
    // Both values start at 0f and stay at zero until onSizeChanged runs.
    var stepPx by remember { mutableFloatStateOf(0.dp.value) }
    var startStepPx by remember { mutableFloatStateOf(0.dp.value) }
    val density = LocalDensity.current

    // Keeps the last state that was not PreLoad, so the caption during PreLoad can keep the text
    // of the state that came before it.
    var lastState by remember { mutableStateOf(entity) }

    LaunchedEffect(entity) { if (entity !is PreLoad) lastState = entity }
    // Resets the lit stars from each new state. PreLoad and Success take their rating, while
    // InProgress and Initial clear it.
    LaunchedEffect(entity) {
        when (entity) {
            is PreLoad -> currentRate = entity.rating
            is Success -> currentRate = entity.rating
            InProgress, is Initial -> currentRate = 0
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    // rowSize is kept to clamp the drag x position.
                    rowSize = it.toSize()
                    with(density) {
                        val buttonSize = 26.dp.roundToPx()
                        // This assumes the five 26dp stars share the width with six equal gaps.
                        // startStepPx is the first star's centre, and 2 * stepPx is the distance
                        // between neighbouring star centres. Example: width 1080px with 68px stars
                        // gives paddingSize (1080 - 340) / 6 = 123 (integer division), stepPx 95.5
                        // and startStepPx 157.
                        val paddingSize = (it.width - (buttonSize * 5)) / 6
                        stepPx = (paddingSize + buttonSize).toFloat() / 2
                        startStepPx = (paddingSize + (buttonSize / 2)).toFloat()
                    }
                }
                .pointerInput(entity) {
                    // Keyed on entity so the gesture lambdas see the current state. The x position
                    // is clamped to the row, and rate N covers the span up to the centre of star
                    // N+1; with the example numbers that is 0..348 → 1, 348..539 → 2, 539..730 →
                    // 3, 730..921 → 4 and 921..1080 → 5. A shared endpoint goes to the lower rate
                    // because the first matching branch wins. The null branch returns and leaves
                    // the rate unchanged.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            if (entity is RateStatusUiEntity.Initial && !entity.isUserLoggedIn) {
                                // When the user is not logged in, the picked rate is still
                                // reported but the stars are then cleared. In other states a rate
                                // is sent only if it differs from entity.lastRate.
                                onRateClick(contentId, currentRate)
                                currentRate = 0
                            } else if (entity.lastRate != currentRate) {
                                // send rate click only for a changed value
                                onRateClick(contentId, currentRate)
                            }
                        },
                        onHorizontalDrag = { change, _ ->
                            change.consume()
                            val currentDragX = change.position.x.coerceIn(0f, rowSize.width)
                            currentRate = when (currentDragX) {
                                in 0f..startStepPx + stepPx * 2 -> 1
                                in startStepPx + stepPx * 2..startStepPx + stepPx * 4 -> 2
                                in startStepPx + stepPx * 4..startStepPx + stepPx * 6 -> 3
                                in startStepPx + stepPx * 6..startStepPx + stepPx * 8 -> 4
                                in startStepPx + stepPx * 8..rowSize.width -> 5
                                else -> null
                            } ?: return@detectHorizontalDragGestures
                        },
                    )
                },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            when (entity) {
                // The spinner uses the same top padding and size as a star, so the row keeps its
                // height while loading.
                InProgress -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(top = 19.dp)
                            .size(26.dp),
                        color = LibraryTheme.colors.iconPrimary,
                    )
                }

                else -> {
                    // Star buttons: 1st is 1, last is 5
                    repeat(5) { rate ->
                        Image(
                            painter = painterResource(id = R.drawable.ui_ic_rating),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 19.dp)
                                .size(26.dp)
                                .clickable(interactionSource = interactionSource, indication = null) {
                                    // repeat gives a zero-based index, so the first star is rate
                                    // 1.
                                    currentRate = rate + 1
                                    // Same not-logged-in handling as the end of a drag, but a tap
                                    // reports even when the rate is unchanged.
                                    if (entity is RateStatusUiEntity.Initial && !entity.isUserLoggedIn) {
                                        onRateClick(contentId, currentRate)
                                        currentRate = 0
                                    } else {
                                        onRateClick(contentId, currentRate)
                                    }
                                },
                            colorFilter = ColorFilter.tint(
                                if (rate < currentRate) {
                                    // A star is lit when its index is below currentRate; for
                                    // example, currentRate 3 lights indices 0, 1 and 2. Lit stars
                                    // use the secondary icon colour during PreLoad and the warning
                                    // accent in other states.
                                    if (entity is PreLoad) {
                                        LibraryTheme.colors.iconSecondary
                                    } else {
                                        LibraryTheme.colors.accentWarning
                                    }
                                } else {
                                    LibraryTheme.colors.iconTertiary
                                },
                            ),
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Maps a state to its caption. For PreLoad it falls back on lastState, and shows the
        // loading text only if the state before it was neither Initial nor Success.
        fun textResFor(state: RateStatusUiEntity) = when (state) {
            is Success -> R.string.ui_rating_success_subscription
            is Initial -> R.string.ui_rating_initial_subscription
            is PreLoad -> when (lastState) {
                is Initial -> R.string.ui_rating_initial_subscription
                is Success -> R.string.ui_rating_success_subscription
                else -> R.string.ui_rating_loading_subscription
            }

            InProgress -> R.string.ui_rating_loading_subscription
        }

        // Animates a caption change when entity changes. If the target differs from the initial
        // state, the new text slides in from below and the old one leaves upward; otherwise the
        // directions are reversed.
        AnimatedContent(
            targetState = entity,
            transitionSpec = {
                if (targetState != initialState) {
                    slideInVertically { height -> height } + fadeIn() togetherWith
                        slideOutVertically { height -> -height } + fadeOut()
                } else {
                    slideInVertically { height -> -height } + fadeIn() togetherWith
                        slideOutVertically { height -> height } + fadeOut()
                }
            },
            label = "",
        ) { state ->
            Text(
                text = stringResource(id = textResFor(state)),
                textAlign = TextAlign.Center,
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
