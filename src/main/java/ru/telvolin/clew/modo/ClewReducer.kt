/*
 * Reducer that builds each new NavigationState from the old screen chain. Actions it does not know
 * return the same state object.
 */
package ru.telvolin.clew.modo

class ClewReducer : (NavigationAction, NavigationState) -> NavigationState {
    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState =
        when (action) {
            is Forward -> NavigationState(state.chain + action.screens)
            is Replace -> NavigationState(state.chain.dropLast(1) + action.screens)
            is NewStack -> NavigationState(action.screens.toList())
            is BackTo -> {
                // Example: on the chain [A, B, A, C], BackTo(A) finds index 2 and keeps [A, B, A].
                val idx = state.chain.indexOfLast { it.id == action.screenId }
                if (idx != -1) NavigationState(state.chain.take(idx + 1))
                else state
            }
            is Open -> {
                // Return to an existing screen with the same id instead of adding a duplicate
                val idx = state.chain.indexOfLast { it.id == action.screen.id }
                // Example: Open(B) on [A, B, C] gives [A, B], while on [A, C] it appends and gives
                // [A, C, B].
                if (idx != -1) {
                    NavigationState(state.chain.take(idx + 1))
                } else {
                    NavigationState(state.chain + action.screen)
                }
            }
            is BackToRoot -> NavigationState(listOfNotNull(state.chain.firstOrNull()))
            is Back -> {
                // On an empty chain this yields an empty state rather than failing.
                NavigationState(state.chain.dropLast(1))
            }
            else -> state
        }
}
