/*
 * A zero-argument function that builds a new RequestChatUseCase over the ChatStore returned by get
 * each time it is called.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0

public class ChatRepositoryStateLambda : Function0<Any> {
    public override fun invoke(): Any {
        return RequestChatUseCase(get<ChatStore>())
    }

    public companion object {
        public val instance: Function0<Any> = ChatRepositoryStateLambda()
    }
}
