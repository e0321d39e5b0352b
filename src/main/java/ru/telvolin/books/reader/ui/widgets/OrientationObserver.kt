package ru.telvolin.books.reader.ui.widgets

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.ui.ext.context

/**
 * Applies the reader orientation to the hosting activity.
 *
 * Uses [LaunchedEffect] keyed on [orientation], so the activity's requested orientation is
 * updated each time [orientation] changes.
 *
 * @param orientation the current orientation of the reader layout (e.g., vertical, horizontal, or default).
 */
@Composable
fun OrientationObserver(orientation: ReaderOrientationType) {
    // Read during composition because the effect's coroutine body is not composable and cannot
    // read it.
    val currentContext = context

    LaunchedEffect(orientation) {
        // Throws ClassCastException if the context is not an AppCompatActivity.
        val activity = currentContext as AppCompatActivity
        activity.requestedOrientation = when (orientation) {
            ReaderOrientationType.VERTICAL -> SCREEN_ORIENTATION_PORTRAIT
            ReaderOrientationType.HORIZONTAL -> SCREEN_ORIENTATION_LANDSCAPE
            // Unspecified lifts the lock and lets the system pick the orientation again.
            ReaderOrientationType.DEFAULT -> SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
