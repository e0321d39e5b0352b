/*
 * Stores the switch's checked value in the premium state, replacing the previous value.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState

private class PremiumStateSetter(
    private val isPremium: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isPremium.value = checked
    }
}
