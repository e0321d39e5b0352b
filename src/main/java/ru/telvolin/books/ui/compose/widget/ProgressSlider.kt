/*
 * Draws a horizontal Compose slider with a rounded track, an optional second line and a round
 * thumb, which the user can drag or tap to change a value inside valueRange. ProgressSlider turns
 * the box width into a pixel range for the thumb centre and keeps rawOffset, the thumb centre's x
 * position, in remembered state. Drag and tap deltas flow through SliderDraggableState, which
 * moves rawOffset and reports the mapped value through setProgress. After a gesture, a short
 * animation settles the thumb and then onProgressChangeFinished runs. Drawing follows the caller's
 * progress, CorrectValueSideEffect pulls rawOffset back to it when they disagree, and isReversed
 * mirrors the mapping so values grow from right to left.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.google.android.material.math.MathUtils
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The slider holds no value of its own: it draws from progress and only requests changes through
 * setProgress, so the caller must store the new value and pass it back for the thumb to move.
 * onProgressChangeStarted fires when a drag starts, and a tap does not call it.
 * onProgressChangeFinished fires after the settle animation of a drag or a tap. A progress outside
 * valueRange is drawn at the nearest end.
 */
@Composable
fun ProgressSlider(
    modifier: Modifier = Modifier,
    progress: Float,
    setProgress: (Float) -> Unit,
    onProgressChangeStarted: () -> Unit = {},
    onProgressChangeFinished: () -> Unit,
    lineHeight: Dp = 2.dp,
    circleRadius: Dp = 6.dp,
    thumbScaleWhenInteractionInProgress: Float = 1f,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    backgroundColor: Color = LibraryTheme.colors.backgroundStroke,
    progressColor: Color = LibraryTheme.colors.controlSecondaryActive,
    circleColor: Color = LibraryTheme.colors.controlSecondaryActive,
    isNeedThumbShape: Boolean = false,
    topLevelLineInfo: TopLevelLineInfo? = null,
    isReversed: Boolean = false
) {
    // Shared by focus, drag and the thumb, so the thumb can react to drag interactions and show
    // its ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Lets the remembered drag state call the newest setProgress without being rebuilt when the
    // caller passes a new lambda.
    val onValueChangeState = rememberUpdatedState(setProgress)
    val height = remember(lineHeight, circleRadius) {
        // The box must fit the whole thumb plus 1dp on each side; for example, lineHeight 2dp and
        // circleRadius 6dp give 14dp.
        lineHeight.coerceAtLeast(circleRadius * 2 + 2.dp)
    }
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .sliderSemantics(progress, enabled, setProgress, valueRange)
            .focusable(enabled, interactionSource)
    ) {
        // minPx..maxPx is the range of the thumb centre in pixels from the left edge, one radius
        // in from each side. For a 300px width and an 18px radius, maxPx is 282 and minPx is 18.
        val maxPx: Float
        val minPx: Float
        val density = LocalDensity.current

        with(density) {
            val widthPx = constraints.maxWidth.toFloat()
            val thumbPx = circleRadius.toPx()
            val rawTrackWidth = widthPx - thumbPx
            // A box narrower than the thumb diameter collapses the range to a single point instead
            // of inverting it; for example, 30px width with an 18px radius gives 12..12.
            val trackWidth = max(rawTrackWidth, 0f)
            val thumbWidth = thumbPx.coerceAtMost(trackWidth)
            maxPx = trackWidth
            minPx = thumbWidth
        }

        val scope = rememberCoroutineScope()

        // Thumb centre in pixels. It is seeded from progress only on the first composition and is
        // later kept in line by drags and by CorrectValueSideEffect. It is not clamped during a
        // drag, so it can run past the track ends.
        val rawOffset = remember { mutableStateOf(scaleToOffset(isReversed, valueRange, minPx, maxPx, progress)) }
        // Distance from the thumb centre to the last press point. It is added to the next drag
        // delta, so a tap, or a drag that starts away from the thumb, moves the thumb under the
        // finger.
        val pressOffset = remember { mutableStateOf(0f) }
        // Rebuilt when the pixel range or valueRange changes, so the delta lambda works with the
        // new bounds.
        val draggableState = remember(minPx, maxPx, valueRange) {
            SliderDraggableState {
                // Adds each delta to the unclamped offset and uses up the pending press offset
                // once. For example, a thumb at 100, a press at 250 and a 0 delta move rawOffset
                // to 250.
                rawOffset.value = (rawOffset.value + it + pressOffset.value)
                pressOffset.value = 0f
                // Only the reported value is clamped, so pulling past an end keeps reporting the
                // end value until the finger comes back inside.
                val offsetInTrack = rawOffset.value.coerceIn(minPx, maxPx)
                onValueChangeState.value.invoke(scaleToUserValue(isReversed, minPx, maxPx, valueRange, offsetInTrack))
            }
        }

        // Value-to-pixel mapping, remembered so the side effect gets the same lambda until the
        // mapping inputs change.
        val valueToOffset = remember(isReversed, valueRange, minPx, maxPx) {
            { value: Float ->
                scaleToOffset(isReversed, valueRange, minPx, maxPx, value)
            }
        }
        // Runs after each composition to move rawOffset to where progress puts the thumb, for
        // example when the caller changes progress from outside.
        CorrectValueSideEffect(
            valueToOffset,
            valueRange,
            minPx..maxPx,
            rawOffset,
            progress
        )

        // Wrapped as a (CoroutineScope, Offset) lambda to fit draggable's onDragStarted.
        val gestureStartAction =
            remember(onProgressChangeStarted) {
                { _: CoroutineScope, _: Offset ->
                    onProgressChangeStarted()
                }
            }
        val gestureStartActionState = rememberUpdatedState(gestureStartAction)

        // Shared end-of-gesture step, called with the fling velocity when a drag is released and
        // with 0 after a tap.
        val gestureEndAction = rememberUpdatedState<(Float) -> Unit> { velocity ->
            if (!draggableState.isDragging) {
                // Acts only when no drag block is running on the state.
                val dragValue = rawOffset.value

                val current = dragValue.coerceIn(minPx, maxPx)
                rawOffset.value = current
                // Velocity is added as a pixel distance: releasing at 100 with velocity 50
                // animates toward 150, and the delta lambda clamps the reported value.
                val target = current + velocity
                scope.launch {
                    animateToTarget(
                        draggableState,
                        current,
                        target,
                        velocity
                    )
                    // Clamps the stored offset after the animation so the next drag starts from
                    // inside the track.
                    rawOffset.value = rawOffset.value.coerceIn(minPx, maxPx)
                    // Runs only after the settle animation has returned.
                    onProgressChangeFinished()
                }
            }
        }

        // Handles presses and taps; it comes before the drag modifier in the chain.
        val press = Modifier.sliderTapModifier(
            draggableState,
            interactionSource,
            rawOffset,
            gestureEndAction,
            pressOffset,
            enabled
        )

        // startDragImmediately follows isDragging, so a touch during the settle animation starts
        // dragging without waiting for touch slop.
        val drag = Modifier.draggable(
            state = draggableState,
            orientation = Orientation.Horizontal,
            onDragStarted = gestureStartActionState.value,
            startDragImmediately = draggableState.isDragging,
            enabled = enabled,
            interactionSource = interactionSource,
            onDragStopped = { velocity -> gestureEndAction.value.invoke(velocity) }
        )

        // Drawing uses progress, not rawOffset, so the thumb only moves once the caller feeds the
        // new value back.
        val coercedValue = progress.coerceIn(valueRange.start, valueRange.endInclusive)
        val positionFractionEnd = calcFraction(valueRange.start, valueRange.endInclusive, coercedValue)
        // Fraction for the optional second line, coerced into the same range as the main value.
        val topLevelPositionFractionEnd = topLevelLineInfo?.let {
            val coercedValueTop = it.progress.coerceIn(valueRange.start, valueRange.endInclusive)
            calcFraction(valueRange.start, valueRange.endInclusive, coercedValueTop)
        }
        // Distance the thumb can travel; with a 300px width and an 18px radius, this is 282 - 18 =
        // 264.
        val scaleFactor = maxPx - minPx
        val updatedModifier = press then drag

        SliderImpl(
            enabled = enabled,
            positionFraction = positionFractionEnd,
            thumbScaleWhenInteractionInProgress = thumbScaleWhenInteractionInProgress,
            lineHeight = lineHeight,
            circleRadius = circleRadius,
            backgroundColor = backgroundColor,
            progressColor = progressColor,
            circleColor = circleColor,
            width = scaleFactor,
            interactionSource = interactionSource,
            modifier = updatedModifier,
            isNeedThumbShape = isNeedThumbShape,
            topLevelLineInfo = topLevelLineInfo,
            topLevelPositionFractionEnd = topLevelPositionFractionEnd,
            isReversed = isReversed
        )
    }

}

/**
 * Lays the track across the full box and places the thumb on top, both driven by the same
 * fraction.
 */
@Composable
private fun SliderImpl(
    enabled: Boolean,
    positionFraction: Float,
    lineHeight: Dp,
    circleRadius: Dp,
    backgroundColor: Color,
    progressColor: Color,
    circleColor: Color,
    width: Float,
    interactionSource: MutableInteractionSource,
    thumbScaleWhenInteractionInProgress: Float,
    modifier: Modifier,
    isNeedThumbShape: Boolean,
    topLevelLineInfo: TopLevelLineInfo?,
    topLevelPositionFractionEnd: Float?,
    isReversed: Boolean
) {
    Box(modifier = modifier) {
        val density = LocalDensity.current
        val trackStrokeWidth: Float
        val thumbPx: Float
        with(density) {
            trackStrokeWidth = lineHeight.toPx()
            thumbPx = circleRadius.toPx()
        }
        // Inset of the thumb from its leading edge. For example, fraction 1 with width 264px gives
        // 264px, which puts an 18px-radius thumb's centre at 282px, where the track line ends.
        val offset = with(density) { width.toDp() * positionFraction }
        Track(
            modifier = Modifier.fillMaxSize(),
            positionFractionEnd = positionFraction,
            thumbPx = thumbPx,
            trackStrokeWidth = trackStrokeWidth,
            backgroundColor = backgroundColor,
            progressColor = progressColor,
            topLevelLineInfo = topLevelLineInfo,
            topLevelPositionFractionEnd = topLevelPositionFractionEnd,
            isReversed = isReversed
        )

        // The thumb's diameter is twice circleRadius.
        SliderThumb(
            this@Box,
            offset,
            interactionSource,
            circleRadius,
            enabled,
            circleColor,
            (2 * circleRadius),
            thumbScaleWhenInteractionInProgress,
            isNeedThumbShape,
            isReversed
        )
    }
}

/**
 * Places a circle along the box edge, and scales it and adds a shadow while a press or drag is
 * active.
 */
@Composable
private fun SliderThumb(
    scope: BoxScope,
    offset: Dp,
    interactionSource: MutableInteractionSource,
    circleRadius: Dp,
    enabled: Boolean,
    circleColor: Color,
    thumbSize: Dp,
    thumbScaleWhenInteractionInProgress: Float,
    isNeedThumbShape: Boolean,
    isReversed: Boolean
) {
    // A reversed thumb is padded from the right edge, so the same fraction is measured from the
    // right.
    val modifier = if (isReversed) {
        with(scope) {
            Modifier.padding(end = offset)
                .align(alignment = Alignment.CenterEnd)
        }
    } else {
        with(scope) {
            Modifier.padding(start = offset)
                .align(alignment = Alignment.CenterStart)
        }
    }

    Box(
        modifier = modifier
    ) {
        // Holds press and drag interactions that have started and not yet ended; other interaction
        // types are ignored.
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Collection restarts if a different interaction source is passed.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }
        val borderElevation: Dp
        val scale: Float

        // An idle thumb keeps its size and gets a shadow only when isNeedThumbShape is set; an
        // active thumb is scaled and gets 6dp.
        if (interactions.isEmpty()) {
            scale = 1.0F
            borderElevation = if (isNeedThumbShape) {
                6.dp
            } else {
                0.dp
            }
        } else {
            scale = thumbScaleWhenInteractionInProgress
            borderElevation = 6.dp
        }

        // The unbounded ripple reaches 2dp past the thumb's edge.
        val indicationCircleRadius = 2.dp + circleRadius

        // Scale comes before indication, shadow and background in the chain, so all of them are
        // drawn at the scaled size.
        Spacer(
            Modifier
                .size(thumbSize)
                .scale(scale)
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = indicationCircleRadius
                    )
                )
                .hoverable(
                    interactionSource = interactionSource
                )
                .shadow(
                    elevation = if (enabled) {
                        // A disabled thumb casts no shadow.
                        borderElevation
                    } else {
                        0.dp
                    },
                    shape = CircleShape,
                    clip = false
                )
                .background(
                    color = circleColor,
                    shape = CircleShape
                )
        )
    }
}

/**
 * Records where a press lands, and on a tap moves the thumb there through the drag state and then
 * runs the shared end step. composed gives each use its own coroutine scope; when disabled, the
 * modifier is returned unchanged.
 */
private fun Modifier.sliderTapModifier(
    draggableState: DraggableState,
    interactionSource: MutableInteractionSource,
    rawOffset: State<Float>,
    gestureEndAction: State<(Float) -> Unit>,
    pressOffset: MutableState<Float>,
    enabled: Boolean
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "sliderTapModifier"
        properties["draggableState"] = draggableState
        properties["interactionSource"] = interactionSource
        properties["rawOffset"] = rawOffset
        properties["gestureEndAction"] = gestureEndAction
        properties["pressOffset"] = pressOffset
        properties["enabled"] = enabled
    }
) {
    if (enabled) {
        val scope = rememberCoroutineScope()
        // Gesture detection restarts when the drag state or the interaction source changes.
        pointerInput(draggableState, interactionSource) {
            detectTapGestures(
                onPress = { pos ->
                    pressOffset.value = pos.x - rawOffset.value
                    if (!tryAwaitRelease()) {
                        pressOffset.value = 0f
                    }
                },
                onTap = {
                    scope.launch {
                        // The zero delta makes onDelta apply pressOffset; for example, a thumb at
                        // 100 and a tap at 250 set rawOffset to 250 and report the value for that
                        // position.
                        draggableState.drag {
                            // the press offset is applied by the drag state
                            dragBy(0f)
                        }
                        // With 0 velocity the target equals the current offset, so this step only
                        // clamps rawOffset and calls onProgressChangeFinished.
                        gestureEndAction.value.invoke(0f)
                    }
                },
            )
        }
    } else {
        this
    }
}


/**
 * Draws up to three round-capped lines along the vertical centre: the background, the optional
 * second line, then progress on top.
 */
@Composable
private fun Track(
    modifier: Modifier,
    positionFractionEnd: Float,
    thumbPx: Float,
    trackStrokeWidth: Float,
    backgroundColor: Color,
    progressColor: Color,
    topLevelLineInfo: TopLevelLineInfo?,
    topLevelPositionFractionEnd: Float?,
    isReversed: Boolean
) {
    // The draw lambda is remembered on every input it reads, so the Canvas gets a new one only
    // when one of them changes.
    val onDraw: DrawScope.() -> Unit =
        remember(
            positionFractionEnd, topLevelPositionFractionEnd, thumbPx, trackStrokeWidth, backgroundColor, progressColor,
            topLevelLineInfo, isReversed

        ) {
            {
                // The line starts one thumb radius in from each side, the same span the thumb
                // centre covers. In reversed mode the ends are swapped, so fractions grow from the
                // right.
                val clipStart = if (isReversed) {
                    Offset(x = size.width - thumbPx, y = (size.height / 2))
                } else {
                    Offset(x = thumbPx, y = (size.height / 2))
                }
                val clipEnd = if (isReversed) {
                    Offset(x = thumbPx, y = (size.height / 2))
                } else {
                    Offset(x = size.width - thumbPx, y = (size.height / 2))
                }

                // background
                drawLine(
                    color = backgroundColor,
                    start = clipStart,
                    end = clipEnd,
                    strokeWidth = trackStrokeWidth,
                    cap = StrokeCap.Round
                )

                // Drawn before the progress line, so progress covers it where the two overlap.
                if (topLevelLineInfo != null && topLevelPositionFractionEnd != null) {
                    // top level line
                    val topLevelClipEnd = clipStart + (clipEnd - clipStart) * topLevelPositionFractionEnd
                    drawLine(
                        color = topLevelLineInfo.color,
                        start = clipStart,
                        end = topLevelClipEnd,
                        strokeWidth = trackStrokeWidth,
                        cap = StrokeCap.Round
                    )
                }

                // Interpolates between the two ends; for example, reversed with width 300 and
                // thumbPx 18, fraction 0.25 gives x = 282 - 264 * 0.25 = 216, the thumb centre.
                val currentClipEnd = clipStart + (clipEnd - clipStart) * positionFractionEnd
                val currentClipStart = Offset(x = clipStart.x, y = (size.height / 2))

                // progress
                drawLine(
                    color = progressColor,
                    start = currentClipStart,
                    end = currentClipEnd,
                    strokeWidth = trackStrokeWidth,
                    cap = StrokeCap.Round
                )
            }
        }
    Canvas(modifier, onDraw)
}


/**
 * Keeps the stored thumb offset in step with the value the caller passes in, after each successful
 * composition.
 */
@Composable
private fun CorrectValueSideEffect(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    trackRange: ClosedFloatingPointRange<Float>,
    valueState: MutableState<Float>,
    value: Float
) {
    SideEffect(
        {
            // The tolerance is a thousandth of the value span (0.001 for 0..1), and it is compared
            // against the pixel difference.
            val error = (valueRange.endInclusive - valueRange.start) / 1000

            val newOffset = scaleToOffset.invoke(value)
            // Differences within the tolerance are ignored, so the offset is not rewritten on
            // every composition.
            if (abs(newOffset - valueState.value) > error) {
                // solid value - it never comes from the internal drag modifier

                if (trackRange.contains(valueState.value)) {
                    valueState.value = newOffset
                } else {
                    // if we are dragging now - let's not change the value (as it may move thumb
                    // out from under the finger and will be the jump). The value will be corrected
                    // after drag is finished
                }
            }
        }
    )
}


/**
 * Exposes the slider to accessibility through a set-progress action and through range info from
 * progressSemantics, with no steps.
 */
private fun Modifier.sliderSemantics(
    value: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>
): Modifier {
    // Current value coerced into the range; the action's result compares the requested value
    // against it.
    val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
    return semantics(mergeDescendants = false) {
        if (!enabled) disabled()
        // The action coerces the request into the range, runs it through snapValueToTick with no
        // ticks, which returns it unchanged, and passes it on. It returns whether the new value
        // differs from the current one.
        setProgress(
            action = { targetValue ->
                var newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
                val originalVal = newValue
                val resolvedValue = snapValueToTick(
                    current = newValue,
                    tickFractions = listOf(),
                    minPx = valueRange.start,
                    maxPx = valueRange.endInclusive
                )
                if (originalVal == resolvedValue) {
                    onValueChange(newValue)
                }
                newValue != coerced
            }
        )
    }.progressSemantics(value, valueRange, 0)
}

/**
 * Returns the tick position nearest to current, or current itself when there are no ticks; for
 * example, ticks 0, 0.5 and 1 over 0..10 with current 4 give 5.
 */
internal fun snapValueToTick(
    current: Float,
    tickFractions: List<Float>,
    minPx: Float,
    maxPx: Float
): Float {
    // target is a closest anchor to the `current`, if exists
    return tickFractions
        .minByOrNull { abs(MathUtils.lerp(minPx, maxPx, it) - current) }
        ?.run { MathUtils.lerp(minPx, maxPx, this) }
        ?: current
}

/**
 * Moves the thumb from current to target over 100ms inside a drag block, so isDragging stays true
 * and each frame goes through the normal delta path.
 */
private suspend fun animateToTarget(draggableState: DraggableState, current: Float, target: Float, velocity: Float) {
    draggableState.drag {
        var latestValue = current
        Animatable(current).animateTo(
            target,
            animationSpec = TweenSpec(durationMillis = 100),
            initialVelocity = velocity
        ) {
            // Sends only the change since the previous frame, so the deltas add up to target -
            // current.
            dragBy(value - latestValue)
            latestValue = value
        }
    }
}

/**
 * Maps a thumb pixel offset back to a value, with the range ends swapped in reversed mode; for
 * example, offset 216 in 18..282 is fraction 0.75 and gives 0.25 in 0..1.
 */
private fun scaleToUserValue(
    isReversed: Boolean,
    minPx: Float,
    maxPx: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    offset: Float
): Float {
    return if (isReversed) {
        scale(minPx, maxPx, offset, valueRange.endInclusive, valueRange.start)
    } else {
        scale(minPx, maxPx, offset, valueRange.start, valueRange.endInclusive)
    }
}

/**
 * Linear map of x1 from a1..b1 onto a2..b2; calcFraction keeps the result between a2 and b2.
 */
private fun scale(a1: Float, b1: Float, x1: Float, a2: Float, b2: Float) =
    MathUtils.lerp(a2, b2, calcFraction(a1, b1, x1))

/**
 * Position of pos within a..b as a fraction from 0 to 1; a zero-length range gives 0.
 */
private fun calcFraction(a: Float, b: Float, pos: Float) =
    (if (b - a == 0f) 0f else (pos - a) / (b - a)).coerceIn(0f, 1f)

/**
 * Inverse of scaleToUserValue: in reversed mode, value 0.25 in 0..1 becomes fraction 0.75 and
 * offset 18 + 0.75 * 264 = 216.
 */
private fun scaleToOffset(
    isReversed: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    minPx: Float,
    maxPx: Float,
    offset: Float
) = if (isReversed) {
    scale(valueRange.endInclusive, valueRange.start, offset, minPx, maxPx)
} else {
    scale(valueRange.start, valueRange.endInclusive, offset, minPx, maxPx)
}

/**
 * Draggable state of the slider thumb: every delta goes to [onDelta], and [isDragging] is true
 * while a drag gesture runs.
 */
private class SliderDraggableState(
    val onDelta: (Float) -> Unit,
) : androidx.compose.foundation.gestures.DraggableState {

    /**
     * Changed only by drag; dispatchRawDelta leaves it as it is.
     */
    var isDragging by mutableStateOf(false)
        private set

    private val dragScope: androidx.compose.foundation.gestures.DragScope =
        object : androidx.compose.foundation.gestures.DragScope {
            override fun dragBy(pixels: Float): Unit = onDelta(pixels)
        }

    /**
     * Orders drag blocks by priority: starting one cancels a running block of equal or lower
     * priority.
     */
    private val scrollMutex = androidx.compose.foundation.MutatorMutex()

    override suspend fun drag(
        dragPriority: androidx.compose.foundation.MutatePriority,
        block: suspend androidx.compose.foundation.gestures.DragScope.() -> Unit,
    ): Unit = kotlinx.coroutines.coroutineScope {
        // Set before the mutex is taken and cleared after the block returns, so the release step
        // treats the settle animation as a drag.
        isDragging = true
        scrollMutex.mutateWith(dragScope, dragPriority, block)
        isDragging = false
    }

    /**
     * Sends a delta straight to onDelta, bypassing both the mutex and isDragging.
     */
    override fun dispatchRawDelta(delta: Float) {
        return onDelta(delta)
    }
}
