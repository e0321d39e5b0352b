package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatStateLookup : () -> Any? {
    /**
     * Looks up SupportConfigViewModelFactory in the shared defaults container on each invocation.
     */
    override fun invoke() =
        DefaultsHolder.defaults.resolve(typeOf<SupportConfigViewModelFactory>())
}
