/*
 * Holds the resume state of MakeOperatorImageMessageOldUseCase.loadChatData, the last result and a
 * label for where to resume. The suppression allows subclassing Kotlin's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation4(
    private val caller: MakeOperatorImageMessageOldUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks the call below as a resumption, so loadChatData reuses this object
        // instead of starting over.
        label = label or Int.MIN_VALUE

        return caller.loadChatData(
            null,
            this
        )
    }
}
