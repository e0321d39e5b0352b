/*
 * Sets the hosting activity's requested orientation from the reading setting; DEFAULT becomes
 * unspecified, which leaves the choice to the system.
 */
package ru.telvolin.books.epub.ui.ppc

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.ui.ext.context

@Composable
internal fun OrientationObserver(currentOrientation: EpubScreenOrientationType) {
    // Captured during composition so the effect can use it; the cast below requires an
    // AppCompatActivity.
    val activityContext = context
    // Keyed on the orientation, so the orientation is applied again only when that value changes.
    LaunchedEffect(currentOrientation) {
        (activityContext as AppCompatActivity).requestedOrientation = when (currentOrientation) {
            EpubScreenOrientationType.VERTICAL -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            EpubScreenOrientationType.HORIZONTAL -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            EpubScreenOrientationType.DEFAULT -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
