/*
 * A zero-argument function that, on every call, builds a new ValidateImageFileUseCase around the
 * ChatFileUtils returned by get.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0

public class ChatFileUtilsLambda : Function0<Any> {
    public override fun invoke(): Any {
        return ValidateImageFileUseCase(get<ChatFileUtils>())
    }

    public companion object {
        public val instance: Function0<Any> = ChatFileUtilsLambda()
    }
}
