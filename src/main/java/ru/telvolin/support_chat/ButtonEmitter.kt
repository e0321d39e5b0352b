package ru.telvolin.support_chat

internal class ButtonEmitter(private val host: BotKeyboardViewHolder) : (ButtonItem) -> Unit {
    override fun invoke(p1: ButtonItem) {
        // Non-suspending emit; a click the subject cannot take is not retried.
        host.botButtonClickSubject.tryEmit(p1)
    }
}
