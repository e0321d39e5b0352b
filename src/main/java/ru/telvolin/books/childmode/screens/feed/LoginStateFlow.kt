/*
 * Turns a flow of Boolean login flags into LoginState values through LoginStateFlowCollector, with
 * one state for each flag.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.childmode.entity.LoginState

class LoginStateFlow(
	private val upstream: Flow<Boolean>
) : Flow<LoginState> {
	override suspend fun collect(collector: FlowCollector<LoginState>) {
		upstream.collect(LoginStateFlowCollector(collector))
	}
}
