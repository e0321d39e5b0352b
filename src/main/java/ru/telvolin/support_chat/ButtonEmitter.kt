/*
 * Forwards each BotButton it receives to the host's botButtonClickSubject through non-suspending
 * tryEmit.
 */
package ru.telvolin.support_chat

internal class ButtonEmitter(private val host: BotKeyboardViewHolder) : (BotButton) -> Unit {
    override fun invoke(p1: BotButton) {
        host.botButtonClickSubject.tryEmit(p1)
    }
}
