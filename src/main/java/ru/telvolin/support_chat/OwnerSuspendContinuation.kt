/*
 * Keeps the suspended state of SendNewMessageUseCase.handle, with the session, text and result
 * fields carrying values across suspension. The suppression lets it extend the standard library's
 * internal ContinuationImpl and read Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Состояние приостановленного вызова SendNewMessageUseCase.handle
public class OwnerSuspendContinuation(
    @JvmField public val owner: SendNewMessageUseCase,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField public var session: SendNewMessageUseCase? = null
    @JvmField public var text: String? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit before passing itself back to handle; for example, label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
