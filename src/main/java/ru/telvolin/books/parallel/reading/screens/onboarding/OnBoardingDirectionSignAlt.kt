package ru.telvolin.books.parallel.reading.screens.onboarding

// Scales the value by the inverted direction sign: LEFT is negative, RIGHT is positive, otherwise zero.
private class OnBoardingDirectionSignAlt(
    private val direction: OnBoardingDirection?
) : (Int) -> Int {
    /**
     * A null direction gives 0, for example LEFT with 5 gives -5.
     */
    override fun invoke(x: Int): Int =
        when (direction) {
            OnBoardingDirection.LEFT -> -1
            OnBoardingDirection.RIGHT -> 1
            else -> 0
        } * x
}
