/*
 * Wraps content in a Box that runs onClick without indication and shrinks while pressed. A
 * pointerInput block records press and release in a remembered ButtonState, the scale target is
 * derived from that state and isClickable, and animateFloatAsState eases toward it.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ButtonAnimation(
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit
) {
    val state = remember { mutableStateOf(ButtonState.Idle) }
    val scale by animateFloatAsState(
        targetValue = remember(state.value, isClickable) {
            // For example, a clickable button held down targets 0.95, while a released one, or one
            // with isClickable false, targets 1, so isClickable affects only the shrink.
            if (isClickable && state.value == ButtonState.Pressed) 0.95f else 1f
        }
    )
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .scale(scale)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            // Restarted on every state change: waits for a press while idle, then for its release.
            .pointerInput(state.value) {
                awaitPointerEventScope {
                    if (state.value != ButtonState.Pressed) {
                        // Passing false lets a down already consumed by clickable still count as a
                        // press.
                        awaitFirstDown(false)
                        state.value = ButtonState.Pressed
                    } else {
                        // Both release and cancellation reset to Idle, so a cancelled gesture
                        // doesn't leave the Box shrunk.
                        waitForUpOrCancellation()
                        state.value = ButtonState.Idle
                    }
                }
            },
    ) {
        content()
    }
}
