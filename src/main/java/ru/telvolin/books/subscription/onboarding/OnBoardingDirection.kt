/*
 * Names two horizontal directions, left and right, as an enum.
 */
package ru.telvolin.books.subscription.onboarding

internal enum class OnBoardingDirection {
    LEFT,
    RIGHT
}
