/*
 * Adapts a typed Boolean callback into an untyped result handler bound to a ResultKey, passing
 * Boolean results through and rejecting any other type.
 */
package ru.telvolin.books.droid.di.module.card

import ru.telvolin.books.compose.clew.result.ResultKey

internal class ClientOfferResultForwarder(
    private val onResult: (Boolean) -> Unit,
    private val resultKey: ResultKey,
) : (Any) -> Unit {

    override fun invoke(obj: Any) {
        if (obj is Boolean) {
            onResult(obj)
        } else {
            // error throws IllegalStateException, so a mistyped result fails loudly instead of
            // being dropped.
            error("Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${obj::class.simpleName}")
        }
    }
}
