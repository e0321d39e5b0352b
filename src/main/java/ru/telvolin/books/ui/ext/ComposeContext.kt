@file:JvmName("ComposeContextKt")

package ru.telvolin.books.ui.ext

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

/**
 * The Context of the composition.
 */
@Composable
fun getContext(): Context = LocalContext.current

/**
 * Whether the app runs with the tablet layout.
 */
@Composable
fun isTablet(): Boolean = LocalContext.current.isTablet

@Composable
fun evaluateWidth(configuration: Configuration, padding: Dp): Dp = configuration.evaluateWidth(padding)
