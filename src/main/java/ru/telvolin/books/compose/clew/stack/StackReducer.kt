/*
 * Turns stack navigation actions into a new StackState plus a flag saying whether the action was
 * handled; non-stack actions return the state unchanged with false.
 */
package ru.telvolin.books.compose.clew.stack

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.NavigationReducer

internal class StackReducer : NavigationReducer<StackState> {

    override fun reduce(action: NavigationAction, state: StackState): Pair<StackState, Boolean> {
        if (action !is NavigationAction.StackAction) return state to false

        return when (action) {
            is NavigationAction.StackAction.Open -> {
                val index =
                    state.stack.indexOfLast { it.screenId == action.screen.screenId }
                // An already present screenId pops back to its last occurrence and keeps that
                // instance: [A,B,C] opening B gives [A,B].
                if (index != -1) {
                    StackState(state.stack.take(index + 1)) to true
                } else {
                    StackState(state.stack + action.screen) to true
                }
            }

            is NavigationAction.StackAction.Forward ->
                StackState(state.stack + action.screens) to true

            is NavigationAction.StackAction.Replace -> {
                // Only the top is replaced: [A,B] with C,D gives [A,C,D].
                StackState(state.stack.dropLast(1) + listOf(*action.screens)) to true
            }

            is NavigationAction.StackAction.BackTo -> {
                val index =
                    state.stack.indexOfLast { it.screenId == action.screenId }

                if (index != -1) {
                    StackState(state.stack.take(index + 1)) to true
                } else {
                    // An unknown id is reported as unhandled.
                    state to false
                }
            }

            is NavigationAction.StackAction.BackToRoot -> {
                // The flag is true only when screens were dropped: [A,B,C] gives [A] and true,
                // while [A] stays with false.
                StackState(listOfNotNull(state.stack.firstOrNull())) to (state.stack.size > 1)
            }

            is NavigationAction.StackAction.Back -> StackState(state.stack.dropLast(1)) to true
        }
    }
}
