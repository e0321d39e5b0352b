/*
 * Pushes the reader's brightness setting onto the hosting activity's window each time the state
 * changes; a value of -1 returns control to the system brightness.
 */
package ru.telvolin.books.common.reader.ui.brightness

import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.ui.ext.getContext

@Composable
fun BrightnessObserver(state: BrightnessUiState?) {
    val context = getContext()
    // Reruns only when the state changes; a null state or a brightness outside 1..255 leaves the
    // window as it is.
    LaunchedEffect(state) {
        val activity = context.getActivity()
        val window = activity?.window
        if (state != null) {
            if (state.isSystemBrightnessEnabled) {
                window.setBrightness(-1f)
            } else if (state.brightness in 1f..255f) {
                // Brightness is kept on a 1..255 scale; the window expects 0..1
                window.setBrightness(
                    state.brightness.div(
                        255f
                    )
                )
            }
        }
    }
}

fun Window?.setBrightness(brightness: Float) {
    val layoutParams = this?.attributes
    layoutParams?.screenBrightness = brightness
    // Writing the attributes back makes the window apply the change; with a null window every step
    // is a no-op.
    this?.attributes = layoutParams
}

fun AppCompatActivity.checkBrightnessConditional() {
    val window = this.window
    window.setBrightness(-1f)
}

/**
 * Unwraps baseContext links until an AppCompatActivity appears, and returns null if none does.
 */
tailrec fun Context.getActivity(): AppCompatActivity? = this as? AppCompatActivity
    ?: (this as? ContextWrapper)?.baseContext?.getActivity()
