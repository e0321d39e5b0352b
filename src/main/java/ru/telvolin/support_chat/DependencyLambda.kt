/*
 * A zero-argument function that returns whatever get yields for ChatImageLoader on each call,
 * typed as nullable Any.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0

public class DependencyLambda : Function0<Any?> {
    public override fun invoke(): Any? {
        return get<ChatImageLoader>()
    }

    public companion object {
        public val instance: Function0<Any?> = DependencyLambda()
    }
}
