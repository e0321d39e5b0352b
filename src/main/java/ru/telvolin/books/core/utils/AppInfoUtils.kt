/*
 * Build, device and theme helpers: debug detection by package name, constant release flags, the
 * SDK level, the Android ID, the device model, and mapping AppCompat night-mode ints to
 * DarkModeState.
 */
package ru.telvolin.books.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate

// Use this method to indicate debug mode, not BuildConfig.DEBUG
fun Context.isApplicationDebug(): Boolean =
    applicationContext.packageName.contains(".debug")

/**
 * Constant result that needs no Context.
 */
fun isDebugVersion(): Boolean =
    false

fun isReleaseVersion(): Boolean =
    true

fun getSysVersion() = Build.VERSION.SDK_INT.toString()

@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun getDeviceModel(): String = Build.MODEL

fun Int.getNightMode(): DarkModeState {
    return when (this) {
        AppCompatDelegate.MODE_NIGHT_NO -> DarkModeState.DISABLED
        AppCompatDelegate.MODE_NIGHT_YES -> DarkModeState.ENABLED
        else -> when {
            // Any other mode, such as MODE_NIGHT_FOLLOW_SYSTEM, becomes SYSTEM only on API 28 and
            // above, and DISABLED below that.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> DarkModeState.SYSTEM
            else -> DarkModeState.DISABLED
        }
    }
}
