/*
 * Opposite of the inverse-sign mapper. LEFT keeps the value, RIGHT negates it, and null yields
 * zero.
 */
package ru.telvolin.books.subscription.onboarding

internal class WithAnimationContainerSign(
    private val direction: OnBoardingDirection?
) : (Int) -> Int {

    override fun invoke(value: Int): Int {
        val sign: Int = when (direction) {
            OnBoardingDirection.LEFT -> 1
            OnBoardingDirection.RIGHT -> -1
            else -> 0
        }
        // For example, 100 becomes -100 for RIGHT.
        return sign * value
    }
}
