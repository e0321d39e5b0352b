/*
 * A zero-argument function that builds a fresh ChatStoreWrapper around the ChatStore returned by
 * get on every invocation.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0

public class ChatRepositoryLambda : Function0<Any> {
    public override fun invoke(): Any {
        return ChatStoreWrapper(get<ChatStore>())
    }

    public companion object {
        public val instance: Function0<Any> = ChatRepositoryLambda()
    }
}
