/*
 * Multiplies the value by a sign taken from the direction. LEFT negates it, RIGHT keeps it, and
 * null gives zero.
 */
package ru.telvolin.books.subscription.onboarding

internal class WithAnimationContainerInverseSign(
    private val direction: OnBoardingDirection?
) : (Int) -> Int {

    override fun invoke(value: Int): Int {
        val sign: Int = when (direction) {
            OnBoardingDirection.LEFT -> -1
            OnBoardingDirection.RIGHT -> 1
            else -> 0
        }
        // For example, 100 becomes -100 for LEFT.
        return sign * value
    }
}
