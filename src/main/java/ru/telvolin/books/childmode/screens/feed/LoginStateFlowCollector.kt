/*
 * Maps each Boolean flag to a login state: true yields LOGGED_IN and false yields LOGGED_OUT.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.childmode.entity.LoginState

class LoginStateFlowCollector<T>(
	private val collector: FlowCollector<LoginState>
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		collector.emit(
			when (value as Boolean) {
				true -> LoginState.LOGGED_IN
				false -> LoginState.LOGGED_OUT
			}
		)
	}
}
