/*
 * Supplier that returns the configured user id's guid, read on each call.
 */
package ru.telvolin.support_chat

class ValueLambda(private val config: ChatSdkSettings) : () -> String? {
    override fun invoke(): String? = config.userId.guid
}
