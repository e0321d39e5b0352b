/*
 * Builds external screens that open a URL with an ACTION_VIEW intent, one for Modo navigation and
 * one for the older navigation without Modo.
 */
package ru.telvolin.books.core.navigation.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.telvolin.books.compose.clew.ExternalScreen

/**
 * The Context is unused, so the intent depends only on url.
 */
fun WebUrlScreen(url: String): ExternalScreen = ExternalScreen { _: Context ->
    Intent(Intent.ACTION_VIEW, Uri.parse(url))
}

/**
 * При потребности использовать [ExternalScreen] для обычной старой навигации без Modo.
 */
fun WebUrlScreenOld(url: String): ru.telvolin.clew.modo.android.ExternalScreen = ru.telvolin.clew.modo.android.ExternalScreen { _: Context ->
    Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
