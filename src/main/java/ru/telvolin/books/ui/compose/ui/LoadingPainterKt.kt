/*
 * Provides ready-made LoadingPainter values: two solid-colour painters marked InProgress, so
 * isNeedPlaceholder() is true for both, and an error painter built from the theme's error cover
 * image.
 */
@file:JvmName("LoadingPainterKt")

package ru.telvolin.books.ui.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.ui.compose.theme.LibraryTheme

val fakeLoadingPainter: LoadingPainter = LoadingPainter(
    painter = ColorPainter(Color.Gray),
    state = LoadingPainter.ProgressState.InProgress,
)

val transparentLoadingPainter: LoadingPainter = LoadingPainter(
    painter = ColorPainter(Color.Transparent),
    state = LoadingPainter.ProgressState.InProgress,
)

/**
 * This is a composable getter because painterResource must run during composition, and it builds a
 * new LoadingPainter on every read.
 */
val errorLoadingPainter: LoadingPainter
    @Composable get() = LoadingPainter(
        painter = painterResource(LibraryTheme.images.errorBookCover),
        state = LoadingPainter.ProgressState.Error,
    )
