package ru.telvolin.push.data.model

import androidx.annotation.Keep

/** The host app's theme, passed on to the SDK's web pages. */
@Keep
enum class AppTheme(val value: String) {
    Light("light"),
    Night("dark"),
    System("system"),
}
