/*
 * Sets the activity's requested orientation: on tablets it follows the reader's OrientationScreen
 * setting, and on other devices it is always portrait.
 */
package ru.telvolin.books.common.reader.ui.orientation

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import ru.telvolin.books.entity.pojo.OrientationScreen

fun AppCompatActivity.checkOrientationConditional(
    orientation: OrientationScreen,
    isTablet: Boolean,
) {
    requestedOrientation = if (isTablet) {
        orientation.toActivityOrientation()
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

fun OrientationScreen.toActivityOrientation(): Int {
    // The when must cover every OrientationScreen value, so any new value has to be mapped here
    // before the code compiles.
    return when (this) {
        OrientationScreen.Unspecified -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        OrientationScreen.Vertical -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
