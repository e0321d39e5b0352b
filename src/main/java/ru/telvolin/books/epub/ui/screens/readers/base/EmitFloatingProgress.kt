/*
 * Hands the current floating progress, which may be null, to the given callback once.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.MutableState

internal suspend fun emitFloatingProgress(
    emitFloatingProgress: (Int?) -> Unit,
    floatingProgress: MutableState<Int?>,
) = emitFloatingProgress(
    floatingProgress.value
)
