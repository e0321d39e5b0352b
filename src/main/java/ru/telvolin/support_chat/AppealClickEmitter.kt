package ru.telvolin.support_chat

import kotlinx.coroutines.flow.MutableSharedFlow

/** Puts a tapped appeal into [clicks] without suspending; see AppealAdapter. */
internal class AppealClickEmitter(private val clicks: MutableSharedFlow<AppealItem>) : (AppealItem) -> Unit {
    override fun invoke(appeal: AppealItem) {
        clicks.tryEmit(appeal)
    }
}
