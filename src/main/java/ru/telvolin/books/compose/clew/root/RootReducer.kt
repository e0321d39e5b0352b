/*
 * Applies root navigation actions: NewStack replaces the whole state with the new stack and
 * reports a change, while any other action returns the state unchanged with false.
 */
package ru.telvolin.books.compose.clew.root

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.NavigationReducer

class RootReducer : NavigationReducer<RootState> {

    override fun reduce(action: NavigationAction, state: RootState): Pair<RootState, Boolean> {
        return when (action) {
            is NavigationAction.RootAction -> when (action) {
                is NavigationAction.RootAction.NewStack -> RootState(action.newStack) to true
            }
            else -> state to false
        }
    }
}
