/*
 * Compose and Android helpers for paging lazy lists and grids, pager padding, colour parsing,
 * dp/px conversion, device-dependent values and the status bar height. The two Scrolled functions
 * share one pattern: a remembered derived flag marks when the last item is visible, and an effect
 * keyed on that flag calls loadMore.
 */
package ru.telvolin.books.ui.compose.utils

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.ext.isTablet

@Suppress("FunctionName")
@Composable
fun LazyListState.Scrolled(
        excludeItemsCount: Int = 0,
        loadMore: () -> Unit
) {
    // derivedStateOf recomputes from the layout info but only notifies readers when the boolean
    // result changes, not on every scroll frame.
    val isNeedUpdateState = remember {
        derivedStateOf {
            this@Scrolled.layoutInfo.visibleItemsInfo.lastOrNull()?.let {
                // excludeItemsCount moves the trigger earlier. For example, with 20 items and
                // excludeItemsCount 2, it fires when the last visible index is 17.
                it.index == this@Scrolled.layoutInfo.totalItemsCount - (1 + excludeItemsCount)
            } ?: false
        }
    }

    // Keyed on the flag, so loadMore runs once each time the flag turns true, not on every
    // recomposition.
    LaunchedEffect(isNeedUpdateState.value) {
        if (isNeedUpdateState.value) {
            loadMore()
        }
    }
}

@Suppress("FunctionName")
@Composable
fun LazyGridState.Scrolled(
        loadMore: () -> Unit
) {
    val isNeedUpdateState = remember {
        derivedStateOf {
            this@Scrolled.layoutInfo.visibleItemsInfo.lastOrNull()?.let {
                // Fires only when the very last grid item becomes visible.
                it.index == this@Scrolled.layoutInfo.totalItemsCount - 1
            } ?: false
        }
    }

    LaunchedEffect(isNeedUpdateState.value) {
        if (isNeedUpdateState.value) {
            loadMore()
        }
    }
}

@Composable
fun UiText.isNotEmpty(): Boolean {
    return asString().isNotEmpty()
}

@Composable
fun Configuration.toPagerPaddings(
        defaultValue: Dp = screenWidthDp.dp
): Dp {
    // The when has only an else branch, so the result is always defaultValue.
    val value = when (this) {
        else -> {
            defaultValue
        }
    }
    // Cached per Configuration instance. For example, a 360dp width gives (360-156)/2 = 102dp.
    return remember(key1 = this) {
        (value - 156.dp) / 2f
    }
}

fun String?.getColorFromString(): Color? {
    this?.let {
        // A null receiver, or any exception thrown by getColor, gives null.
        return try {
            ru.telvolin.books.ui.compose.theme.getColor(this)
        } catch (e: Exception) {
            null
        }
    }
    return null
}

@Composable
fun toPx(dp: Dp): Int {
    // Uses the current composition density and rounds to whole pixels.
    return LocalDensity.current.run { dp.roundToPx() }
}

@Suppress("FunctionName")
@Composable
fun <T> byDevice(phone: T, tablet: T): T {
    return if (isTablet()) tablet else phone
}

fun Context.getStatusBarHeight(): Dp {
    // getIdentifier returns 0 when the dimension is missing, and then the height is 0dp. Otherwise
    // pixels are divided by density, so 63px at density 2.625 gives 24dp.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    return Dp(
        (if (resourceId > 0) resources.getDimension(resourceId) / resources.displayMetrics.density else 0f)
    )
}
