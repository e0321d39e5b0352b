/*
 * Each call returns the config's current debug settings state.
 */
package ru.telvolin.support_chat

class StateProvider(private val chatConfig: ChatConfig) : () -> SharedState<DebugSettings>? {
    override fun invoke(): SharedState<DebugSettings> {
        val debugSettings = chatConfig.debugSettings
        return debugSettings
    }
}
