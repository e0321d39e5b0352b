/*
 * Function that returns the owner's current configValue on each call.
 */
package ru.telvolin.support_chat

class ConfigValueProvider(private val owner: ChatSdkSettings) : () -> Any? {
    override fun invoke(): Any? {
        return owner.configValue
    }
}
