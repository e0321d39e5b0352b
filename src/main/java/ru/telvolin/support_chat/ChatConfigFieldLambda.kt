/*
 * A supplier that reads the owner's supportPhoneNumbers afresh on each call.
 */
package ru.telvolin.support_chat

internal class ChatConfigFieldLambda(
    private val owner: ChatSdkSettings
) : () -> Any? {

    override fun invoke(): Any? {
        return owner.supportPhoneNumbers
    }
}
