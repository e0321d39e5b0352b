/*
 * At click time, reads the premium flag, the New Year animation flag and the selected server from
 * their states, and passes them to the apply callback in that order.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState
import ru.telvolin.books.entity.pojo.server.ServerHost

private class ApplyClickAction(
    private val onApplyClick: (Boolean, Boolean, ServerHost) -> Unit,
    private val isPremium: MutableState<Boolean>,
    private val isShowNewYearAnimation: MutableState<Boolean>,
    private val selectedServer: MutableState<ServerHost>,
) : () -> Unit {
    override fun invoke() {
        onApplyClick(isPremium.value, isShowNewYearAnimation.value, selectedServer.value)
    }
}
