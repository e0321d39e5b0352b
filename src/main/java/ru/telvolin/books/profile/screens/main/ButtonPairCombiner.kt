/*
 * Wraps two button states into a ButtonPair, keeping the repeat button first and the resume button
 * second.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun combineButtonPair(
    repeatButton: ButtonUiState,
    resumeButton: ButtonUiState,
): ButtonPair =
    ButtonPair(
        repeatButton,
        resumeButton
    )
