/*
 * Wraps a Boolean callback as an (Any) -> Unit handler so it can be registered where untyped
 * results are delivered for resultKey.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.result.ResultKey

class GoToLoginResultHandler(
	private val onResult: (Boolean) -> Unit,
	private val resultKey: ResultKey
) : (Any) -> Unit {

	override fun invoke(it: Any) {
		// A value of any other type throws IllegalStateException via error(), naming resultKey and
		// both type names.
		when (it) {
			is Boolean -> onResult(it)
			else -> error(
				message = "Result value for $resultKey illegal type. " +
					"Expect type ${Boolean::class.simpleName}. " +
					"Actual type ${it::class.simpleName}"
			)
		}
	}
}
