/*
 * Reduces multi-screen actions: selecting a stack changes state, and the returned flag is true
 * only when the selected index actually changes.
 */
package ru.telvolin.books.compose.clew.multiscreen

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.NavigationReducer

public class MultiReducer : NavigationReducer<MultiScreenState> {

    override fun reduce(action: NavigationAction, state: MultiScreenState): Pair<MultiScreenState, Boolean> {
        // Other actions pass through unchanged, flagged false.
        if (action !is NavigationAction.MultiAction) return state to false

        return when (action) {

            is NavigationAction.MultiAction.SelectStack ->
                state.copy(selected = action.index) to (state.selected != action.index)
        }
    }
}
