/*
 * An internal zero-argument function that builds a new DateTimeHelperProvider around the
 * DateTimeHelper returned by get on each call.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0

internal class ChatStateMachineLambda : Function0<Any> {
    override fun invoke(): Any {
        return DateTimeHelperProvider(get<DateTimeHelper>())
    }

    companion object {
        val instance: Function0<Any> = ChatStateMachineLambda()
    }
}
