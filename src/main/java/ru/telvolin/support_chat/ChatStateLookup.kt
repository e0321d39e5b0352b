package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatStateLookup : () -> Any? {
    /**
     * Looks up ChatViewModelFactory3 in the shared defaults container on each invocation.
     */
    override fun invoke() =
        DefaultsHolder.defaults.resolve(typeOf<ChatViewModelFactory3>())
}
