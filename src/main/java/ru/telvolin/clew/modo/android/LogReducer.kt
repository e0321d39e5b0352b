package ru.telvolin.clew.modo.android

import ru.telvolin.clew.modo.ClewLogger
import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState

/**
 * Logs each action with the state before and after it.
 */
class LogReducer(
    private val origin: (NavigationAction, NavigationState) -> NavigationState,
) : (NavigationAction, NavigationState) -> NavigationState {

    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        val newState = origin(action, state)
        ClewLogger.log("$action: ${state.chain} -> ${newState.chain}")
        return newState
    }
}
