/*
 * Resumes SendNewMessageUseCase.uploadUri by storing the incoming result and calling that method
 * again, with a null first argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SendTextContinuation(
    @JvmField
    val owner2: SendNewMessageUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var owner: SendNewMessageUseCase? = null

    @JvmField
    var key: String? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added, so label 2 becomes -2147483646.
        stateLabel = stateLabel or Int.MIN_VALUE
        return owner2.uploadUri(null, this)
    }
}
