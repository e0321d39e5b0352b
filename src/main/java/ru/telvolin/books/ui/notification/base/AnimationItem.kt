/*
 * Pairs a key with a composable transition that wraps supplied content.
 */
package ru.telvolin.books.ui.notification.base

import androidx.compose.runtime.Composable

internal data class AnimationItem<T>(val key: T, val transition: @Composable (@Composable () -> Unit) -> Unit)
