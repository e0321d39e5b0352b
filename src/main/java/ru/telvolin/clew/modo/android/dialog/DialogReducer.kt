/*
 * Wraps another navigation reducer so that every action except Back reaches it only after dialog
 * fragment screens are stripped from the visible stack. The strip follows the last screen of each
 * chain, recursing into an activity screen's stack, a multi-screen's selected stack or a split
 * screen's multi-screen, and filters dialogs out of the first chain whose last screen is none of
 * these.
 */
package ru.telvolin.clew.modo.android.dialog

import ru.telvolin.clew.modo.Back
import ru.telvolin.clew.modo.DialogFragmentScreen
import ru.telvolin.clew.modo.MultiScreenFragment
import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.Screen
import ru.telvolin.clew.modo.SplitScreen
import ru.telvolin.clew.modo.android.activity.UiActivityScreen

class DialogReducer(
    private val origin: (
        action: NavigationAction,
        state: NavigationState
    ) -> NavigationState
) : (NavigationAction, NavigationState) -> NavigationState {

    // Back is applied to the state as is; any other action first drops the dialogs of the visible stack.
    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        return if (action is Back) {
            origin(action, state)
        } else {
            // Dialogs in outer chains and in unselected stacks stay in place; only the innermost
            // visible chain is filtered.
            val localState = getLocalNavigationState(state)
            origin(action, localState)
        }
    }

    private fun removeAllDialogsFromState(state: NavigationState): NavigationState {
        var result = state
        // Checking first means a state without dialogs is returned as the same instance rather
        // than rebuilt.
        if (hasDialogFragmentScreen(result)) {
            result = NavigationState(result.chain.filterNot { it is DialogFragmentScreen })
        }
        return result
    }

    private fun hasDialogFragmentScreen(state: NavigationState): Boolean {
        return state.chain.firstOrNull { it is DialogFragmentScreen } != null
    }

    private fun getLocalNavigationState(state: NavigationState): NavigationState {
        // An empty chain gives null here, falls to the else branch and comes back unchanged.
        val lastScreen = state.chain.lastOrNull()

        return when {
            // The activity screen is rebuilt from its recursively cleaned stack and replaces the
            // old last element.
            lastScreen is UiActivityScreen -> {
                NavigationState(
                    chain = state.chain.dropLast(1) +
                            lastScreen.copy(
                                getLocalNavigationState(lastScreen.stack)
                            )
                )
            }
            lastScreen is MultiScreenFragment -> {
                NavigationState(
                    chain = state.chain.dropLast(1) +
                            removeAllDialogs(lastScreen)
                )
            }
            lastScreen is SplitScreen -> {
                NavigationState(
                    chain = state.chain.dropLast(1) + lastScreen.copy(
                        multiScreen = removeAllDialogs(lastScreen.multiScreen)
                    )
                )
            }
            else -> {
                removeAllDialogsFromState(state)
            }
        }
    }

    private fun removeAllDialogs(fragment: MultiScreenFragment): MultiScreenFragment {
        val stacks = fragment.stacks.toMutableMap()
        // If the selected stack key has no entry, the fragment is returned as is.
        val stack = stacks[fragment.selectedStack] ?: return fragment
        // Only the selected stack is cleaned; other stacks in the copied map keep their dialogs.
        stacks[fragment.selectedStack] = getLocalNavigationState(stack)
        return fragment.copy(stacks)
    }
}
