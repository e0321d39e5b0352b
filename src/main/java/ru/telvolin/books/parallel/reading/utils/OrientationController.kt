package ru.telvolin.books.parallel.reading.utils

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.telvolin.books.ui.ext.getContext

/**
 * Задает ориентацию экрана с помощью requestedOrientation
 */
@Composable
fun OrientationController(state: ReaderOrientationState) {
    val context = getContext()
    // Runs again whenever state changes, so the orientation follows the current
    // state; the cast throws if the context is not an AppCompatActivity.
    LaunchedEffect(state) {
        (context as AppCompatActivity).requestedOrientation = when (state) {
            ReaderOrientationState.DEFAULT -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            ReaderOrientationState.VERTICAL -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // USER_LANDSCAPE allows either landscape direction.
            ReaderOrientationState.HORIZONTAL -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }
    }
}
