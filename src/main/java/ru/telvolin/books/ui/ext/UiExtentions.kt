/*
 * Provides unit conversions between dp, px and sp on a Context, plus composable helpers that read
 * the current context, configuration and density, and Modifier and State utilities for animation
 * and gradient masking. The conversions chain through one another: dpToSp goes dp to px to sp, and
 * the Int dpToPx truncates the Float result. Composable helpers cache results with remember keyed
 * on their inputs, so they recompute only when those keys change.
 */
package ru.telvolin.books.ui.ext

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.TypedValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

/**
 * If applyDimension throws, the fallback is dp times 2.
 */
fun Context.dpToPx(dp: Float): Float = try {
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
} catch (e: Exception) { dp * 2f }

fun Context.dpToPx(dp: Int) = dpToPx(dp.toFloat()).toInt()

/**
 * Divides by scaledDensity below API 34, e.g. 48 px with scaledDensity 3 gives 16 sp; a thrown
 * exception falls back to a divisor of 2.
 */
fun Context.pxToSp(pixels: Float): Float {
    val scaledDensity = try {
        if (Build.VERSION.SDK_INT >= 34) {
            // This return leaves the function directly, skipping the division below.
            return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, pixels, resources.displayMetrics)
        }
        resources.displayMetrics.scaledDensity
    } catch (e: Exception) { 2f }
    return pixels / scaledDensity
}

val context: Context @Composable get() = LocalContext.current

/** @return true if the `isTablet` boolean resource is set */
val Context.isTablet get() = resources.getBoolean(R.bool.isTablet)
val isTablet @Composable get() = context.isTablet

@Composable
fun selectColor(lightTheme: Boolean, l: Color, d: Color) = remember(lightTheme) {
    if (lightTheme) d else l
}

@Composable
fun fromHtml(htmlText: String): String = remember(htmlText) {
    HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

@Composable
fun animateAlignmentAsState(
    targetAlignment: Alignment,
    spec: AnimationSpec<Float> = spring()
): State<Alignment> {
    // The cast is a precondition: any Alignment that is not a BiasAlignment throws
    // ClassCastException.
    val combineAlignment = targetAlignment as BiasAlignment
    val horizontalBiasAnimation = animateFloatAsState(targetValue = combineAlignment.horizontalBias, spec)
    val verticalBiasAnimation = animateFloatAsState(targetValue = combineAlignment.verticalBias, spec)
    // derivedStateOf reads both animated values, so the returned State follows them on each
    // animation frame.
    return remember {
        derivedStateOf {
            BiasAlignment(
                horizontalBias = horizontalBiasAnimation.value,
                verticalBias = verticalBiasAnimation.value
            )
        }
    }
}

@Composable
inline fun <T> byDevice(phone: T, tablet: T) = if (isTablet) tablet else phone

@Composable
fun android.content.res.Configuration.evaluateWidth(padding: Dp): Dp {
    val density = LocalDensity.current
    val navigationBars = WindowInsets.navigationBars
    // Keyed on the current bottom inset in px, so the dp value updates when the navigation bar
    // changes.
    val bottomBar = remember(navigationBars, navigationBars.getBottom(density)) {
        with(density) { navigationBars.getBottom(this).toDp() }
    }
    // Recomputed when this Configuration, the padding or the inset changes.
    return remember(this, padding, bottomBar) {
        // In landscape the shorter side plus the navigation bar inset is used
        val width = if (screenWidthDp > screenHeightDp) {
            // E.g. an 800x360 dp screen with a 48 dp bar and 16 dp padding gives 360 + 48 - 32 =
            // 376 dp.
            screenHeightDp.dp + bottomBar
        } else {
            // E.g. a 400 dp wide portrait screen with 16 dp padding gives 368 dp.
            screenWidthDp.dp
        }
        width - padding * 2
    }
}

fun Context.convertPixelsToDp(px: Float): Float {
    // densityDpi over 160 is px per dp: at 480 dpi, 90 px becomes 30 dp.
    return px / (resources.displayMetrics.densityDpi / 160f)
}

@Composable
fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/** A solid shader doesn't make pixels transparent.
 * Drawing into a layer with alpha below 1 lets the gradient make pixels transparent with [BlendMode.DstIn]. */
fun Modifier.withTransparentContentBrush(brush: Brush) = composed {
    // Lets the draw lambda read the newest brush after recomposition.
    val gradient = rememberUpdatedState(brush)
    graphicsLayer(alpha = 0.99f).drawWithContent {
        drawContent()
        // DstIn keeps content only where the brush is opaque.
        drawRect(gradient.value, blendMode = BlendMode.DstIn)
    }
}

/**
 * With density and scaledDensity both 2, 10 dp becomes 20 px and then 10 sp.
 */
fun Context.dpToSp(dp: Float) = pxToSp(dpToPx(dp))
