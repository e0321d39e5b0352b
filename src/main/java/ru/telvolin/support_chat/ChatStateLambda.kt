/*
 * Reads userLogDataSource from the given ChatSdkSettings at call time, not at construction, and
 * may return null.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0

public class ChatStateLambda(
    private val owner: ChatSdkSettings
) : Function0<Any?> {
    public override fun invoke(): Any? {
        return owner.userLogDataSource
    }
}
