/*
 * Holds the repeat and resume button states together as one value.
 */
package ru.telvolin.books.profile.screens.main

class ButtonPair(
    val repeatButton: ButtonUiState,
    val resumeButton: ButtonUiState,
)
