/*
 * Compose modifier helpers for shimmer placeholders, conditional chaining, ripple-free or blocked
 * input, clipping and themed shadows. `defaultPlaceHolder` uses `thenIf` for optional sizing, then
 * `composed` so it can read theme colours from `baseColor` and `highlightColor`. Theme-dependent
 * helpers read `LibraryTheme` either inside `composed` or as `@Composable` functions.
 */
package ru.telvolin.books.ui.compose.utils

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import ru.telvolin.books.ui.compose.theme.LibraryTheme

fun Modifier.defaultPlaceHolder(
    visible: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    width: Dp? = null,
    height: Dp? = null
): Modifier {
    // Width and height are forced only while the placeholder is visible. Once hidden, the real
    // content keeps its own size.
    return thenIf(visible) {
        // The cast types the var as the `Modifier` interface rather than the companion object, so
        // chained results can be assigned back.
        var maxModifier = Modifier as Modifier
        if (width != null) {
            maxModifier = maxModifier.width(width)
        }
        if (height != null) {
            maxModifier = maxModifier.height(height)
        }
        maxModifier
    }.composed {
        // This runs inside `composed` because the colour helpers are `@Composable` and need the
        // current theme.
        placeholder(
            visible = visible,
            color = baseColor(),
            shape = shape,
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = highlightColor()
            )
        )
    }
}

fun Modifier.invisible(hidden: Boolean): Modifier {
    // Alpha 0 hides the element but keeps its layout space.
    return this.then(Modifier.alpha(if (hidden) 0f else 1f))
}

@Composable
fun baseColor(): Color {
    return if (LibraryTheme.colors.isDark) {
        LibraryTheme.colors.backgroundSecondary
    } else {
        LibraryTheme.colors.greyscale200
    }
}

@Composable
fun highlightColor(): Color {
    return if (LibraryTheme.colors.isDark) {
        LibraryTheme.colors.greyscale500
    } else {
        Color.White
    }
}

fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier = thenIf(condition) { modifier }

/**
 * The lambda is evaluated only when the condition is true, so a skipped modifier costs nothing to
 * build.
 */
fun Modifier.thenIf(condition: Boolean, modifier: () -> Modifier): Modifier {
    return if (condition) {
        this.then(modifier())
    } else {
        this
    }
}

fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit) = composed {
    // `remember` keeps one interaction source across recompositions. Passing a null indication
    // below removes the ripple.
    val source = remember { MutableInteractionSource() }
    clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

fun Modifier.removeTapGestures(): Modifier {
    // The `Unit` key keeps the detector running across recompositions. Every handler is empty, so
    // taps here trigger no action.
    return this.pointerInput(Unit) {
        detectTapGestures(
            onPress = {},
            onDoubleTap = {},
            onLongPress = {},
            onTap = {}
        )
    }
}

fun Modifier.clickableClip(
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(12.dp),
    onClick: () -> Unit
) = this
    .clip(shape)
    .clickable(
        enabled = enabled,
        onClick = onClick
    )

fun Modifier.clipBackground(color: Color, shape: Shape): Modifier =
    this
        .clip(shape)
        .background(color, shape)

fun Modifier.gesturesDisabled(): Modifier {
    return this.pointerInput(Unit) {
        awaitPointerEventScope {
            // The Initial pass sees events before descendants, so consuming every change here
            // leaves children only consumed input. The loop ends only when the `pointerInput`
            // coroutine is cancelled.
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial)
                    .changes
                    .forEach(PointerInputChange::consume)
            }
        }
    }
}

/**
 * `composed` gives access to the theme colours used for both shadow tints.
 */
fun Modifier.mtsShadow(elevation: Dp, shape: Shape = RectangleShape): Modifier = composed {
    this.shadow(
        elevation = elevation,
        shape = shape,
        ambientColor = LibraryTheme.colors.greyscale800,
        spotColor = LibraryTheme.colors.greyscale800
    )
}

@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.circleBackground(
    padding: Dp,
    color: Color = LibraryTheme.colors.backgroundSecondaryElevated
): Modifier {
    // Padding comes after background, so the coloured circle surrounds the padded content.
    return clip(CircleShape)
        .background(color)
        .padding(padding)
}
