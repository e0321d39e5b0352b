/*
 * Passes each new animation toggle value unchanged to the wrapped callback.
 */
package ru.telvolin.books.droid.screen.settings

private class NewYearAnimationChangeHandler(
    private val onChangeValue: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = onChangeValue(value)
}
