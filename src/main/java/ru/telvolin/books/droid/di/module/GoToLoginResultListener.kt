/*
 * Wraps a Boolean callback as a listener for untyped results: Boolean values go to onResult, and
 * any other type fails.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.result.ResultKey

internal class GoToLoginResultListener(
    private val onResult: (Boolean) -> Unit,
    private val resultKey: ResultKey
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        handleResult(it)
    }

    private fun handleResult(it: Any) {
        if (it is Boolean) {
            onResult.invoke(it)
        } else {
            // error() throws IllegalStateException, naming the result key and both type names.
            error("Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${it::class.simpleName}")
        }
    }
}
