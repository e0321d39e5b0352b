/*
 * Holds the suspended state of handle between resumptions. On resumption it stores the raw Result
 * and sets the sign bit of resultFlags, keeping the other bits. It then re-enters handle with null
 * arguments and this object.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Состояние продолжения для [MessageRequestHandler.handle].
 */
internal class ChatUpdateContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var resultFlags: Int = 0

    /**
     * These fields keep handle's arguments across a suspension, because the re-entry passes null
     * for both.
     */
    var firstArg: RequestSender? = null
    var secondArg: MessageRecord? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        return MessageRequestHandler.handle(null, null, this)
    }
}
