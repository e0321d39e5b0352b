/*
 * Returns the metricaEventHandler held by the settings object, which can be null.
 */
package ru.telvolin.support_chat

class ViewModelOwnerGetter(val owner: ChatSdkSettings) : () -> Any? {
    override fun invoke(): Any? {
        return owner.metricaEventHandler
    }
}
