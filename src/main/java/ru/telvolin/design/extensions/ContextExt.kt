/*
 * Reports whether the night-mode bits say night; missing resources give false.
 */
package ru.telvolin.design.extensions

import android.content.Context
import android.content.res.Configuration

fun Context.isDarkTheme(): Boolean {
    val configuration = resources?.configuration ?: return false
    return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
