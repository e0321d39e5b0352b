/*
 * Exposes ChildSearchApi.loadSearchMore on a bound receiver as a zero-argument Kotlin function
 * reference.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlin.jvm.internal.FunctionReferenceImpl

private class LoadSearchMoreFunction(receiver: Any) :
        FunctionReferenceImpl(0, receiver, ChildSearchApi::class.java, "loadSearchMore", "loadSearchMore()V", 0),
        () -> Any? {
    /**
     * Yields Unit, since invokeLoadSearchMore declares no return value.
     */
    override fun invoke(): Any? = invokeLoadSearchMore()
    fun invokeLoadSearchMore() {
        (receiver as ChildSearchApi).loadSearchMore()
    }
}
