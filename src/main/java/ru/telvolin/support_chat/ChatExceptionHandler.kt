package ru.telvolin.support_chat

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what the chat's background coroutines fail with, so a failed load or send is logged
 * instead of crashing the app.
 */
object ChatExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.w("SupportChat", "Chat coroutine failed", exception)
    }
}
