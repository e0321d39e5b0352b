/*
 * Composables that lay a row of swipe action buttons behind foreground content and let the user
 * slide that content left to reveal them. AnchoredDragBox sums the action widths into a pixel
 * distance and registers Start, Center and End anchors on an AnchoredDraggableState at minus that
 * distance, zero and plus that distance. It draws the foreground offset by the state's offset,
 * clamped to zero or below, and passes the state and an animated reveal fraction to the caller's
 * content lambda. The two state factories differ only in whether a key recreates the state.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.roundToInt
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun AnchoredDragBox(
    modifier: Modifier = Modifier,
    state: AnchoredDraggableState<DragAnchors> = rememberAnchoredDraggableState(),
    actions: List<SwipeAction>,
    content: @Composable BoxScope.(AnchoredDraggableState<DragAnchors>, Float) -> Unit
) {
    val density = LocalDensity.current
    // Remembered with no keys, so the width is computed on first composition and later changes to
    // the actions or the density are not picked up.
    val endWidthPx = remember {
        // Each width is summed as a decimal from its string form, then converted: 72.dp plus 88.dp
        // gives 160, which at density 2.0 becomes 320 px.
        val decimalSum = actions.fold(BigDecimal.valueOf(0)) { acc, action -> acc.add(BigDecimal(action.width.value.toString())) }
        mutableFloatStateOf(with(density) { decimalSum.toFloat().dp.toPx() })
    }
    // Runs on every recomposition before requireOffset is read below; with 320 px the anchors are
    // -320, 0 and 320.
    state.updateAnchors(
        DraggableAnchors {
            DragAnchors.Start at -endWidthPx.floatValue
            DragAnchors.Center at 0f
            DragAnchors.End at endWidthPx.floatValue
        }
    )
    // Only non-positive offsets are drawn, so a state resting at End (+320) still shows the
    // content at 0.
    val range: ClosedFloatingPointRange<Float> = Float.NEGATIVE_INFINITY..0f
    // Fraction of the buttons revealed: an offset of -160 over 320 px gives 0.5; zero or positive
    // offsets give 0.
    val endSwipeProgress by animateFloatAsState(
        targetValue = if (state.requireOffset() < 0) abs(state.requireOffset() / endWidthPx.floatValue) else 0f,
        label = "endSwipeProgress"
    )
    // IntrinsicSize.Min lets the buttons' fillMaxHeight match the content's height, and clipping
    // hides buttons the content does not cover.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clipToBounds()
    ) {
        // Composed first, so the row sits under the foreground box and is right-aligned where a
        // left swipe uncovers it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            actions.forEach { action ->
                IconButton(
                    onClick = action.onClick,
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(action.color)
                        .wrapContentWidth()
                        .widthIn(min = action.width),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Action subtypes other than these two leave the button empty apart from
                        // its background.
                        when (action) {
                            is SwipeAction.IconAction -> {
                                Icon(
                                    painter = painterResource(action.iconRes),
                                    contentDescription = null,
                                    tint = LibraryTheme.colors.greyscale0,
                                )
                            }

                            is SwipeAction.IconWithTitleAction -> {
                                Icon(
                                    painter = painterResource(action.iconRes),
                                    contentDescription = null,
                                    tint = LibraryTheme.colors.greyscale0,
                                )
                                Text(
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                    text = stringResource(action.stringRes),
                                    color = LibraryTheme.colors.greyscale0,
                                    style = LibraryTheme.typography.p4MediumComp,
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
        // The lambda form of offset reads the state during layout, so dragging moves the box
        // without recomposing this function.
        val offsetFn: Density.() -> IntOffset = remember(state, range) {
            {
                IntOffset(
                    x = state.requireOffset().coerceIn(range).roundToInt(),
                    y = 0
                )
            }
        }
        // The drag gesture is attached to the foreground box only; the buttons underneath stay in
        // place.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .offset(offsetFn)
                .anchoredDraggable(
                    state = state,
                    orientation = Orientation.Horizontal
                )
        ) {
            content(state, endSwipeProgress)
        }
    }
}

/**
 * Remembered without keys, so every argument is read only on first composition. With the default
 * threshold, a drag released past half the distance between anchors, such as 160 px of 320,
 * settles on the next anchor; 100.dp per second of fling velocity is converted with the captured
 * density.
 */
@Composable
fun rememberAnchoredDraggableState(
    anchors: DragAnchors = DragAnchors.Center,
    positionalThreshold: (distance: Float) -> Float = { distance: Float -> distance * 0.5f },
    velocityThreshold: Dp = 100.dp,
    spring: SpringSpec<Float> = SpringSpec(),
): AnchoredDraggableState<DragAnchors> {
    val density = LocalDensity.current
    return remember {
        AnchoredDraggableState(
            initialValue = anchors,
            positionalThreshold = positionalThreshold,
            velocityThreshold = { with(density) { velocityThreshold.toPx() } },
            snapAnimationSpec = spring,
            decayAnimationSpec = androidx.compose.animation.core.exponentialDecay(),
        )
    }
}

/**
 * Same state as the keyless overload, but a new one starting at the given anchor is built whenever
 * the key changes.
 */
@Composable
fun rememberAnchoredDraggableState(
    key: Any?,
    anchors: DragAnchors = DragAnchors.Center,
    positionalThreshold: (distance: Float) -> Float = { distance: Float -> distance * 0.5f },
    velocityThreshold: Dp = 100.dp,
    spring: SpringSpec<Float> = SpringSpec(),
): AnchoredDraggableState<DragAnchors> {
    val density = LocalDensity.current
    return remember(key) {
        AnchoredDraggableState(
            initialValue = anchors,
            positionalThreshold = positionalThreshold,
            velocityThreshold = { with(density) { velocityThreshold.toPx() } },
            snapAnimationSpec = spring,
            decayAnimationSpec = androidx.compose.animation.core.exponentialDecay(),
        )
    }
}
