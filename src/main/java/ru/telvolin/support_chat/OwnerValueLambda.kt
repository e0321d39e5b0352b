/*
 * Exposes the settings' deeplink handler set as a zero-argument function.
 */
package ru.telvolin.support_chat

internal class OwnerValueLambda(private val owner: ChatSdkSettings):
    Function0<Set<DeeplinkHandler>> {

    override fun invoke() = owner.deeplinkHandler
}
