package ru.telvolin.books.parallel.reading.screens.onboarding

/**
 * The direction of the last page change, passed to the content composables.
 */
internal enum class OnBoardingDirection {
    LEFT,
    RIGHT,
}
