/*
 * Stores the switch's checked value in the New Year animation state, replacing the previous value.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState

private class NewYearAnimationStateSetter(
    private val isShowNewYearAnimation: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isShowNewYearAnimation.value = checked
    }
}
