/*
 * Gives the direction of the last page change, which selects the slide animation.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

enum class OnBoardingDirection {
    LEFT,
    RIGHT,
}
