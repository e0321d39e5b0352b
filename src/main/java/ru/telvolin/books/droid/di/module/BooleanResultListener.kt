/*
 * Wraps a result callback so that it accepts only Boolean values: a Boolean goes unchanged to
 * onResult, and any other type throws IllegalStateException naming the result key and the actual
 * type.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.result.ResultKey

class BooleanResultListener(
    private val onResult: (Any) -> Unit,
    private val resultKey: ResultKey
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (it is Boolean) {
            true -> onResult(it)
            else -> throw IllegalStateException(
                "Result value for $resultKey illegal type. " +
                        "Expect type ${Boolean::class.simpleName}. " +
                        "Actual type ${it::class.simpleName}"
            )
        }
    }
}
