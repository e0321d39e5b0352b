package ru.telvolin.clew.modo.android.split

import ru.telvolin.clew.modo.ClewReducer
import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.SplitContentAction
import ru.telvolin.clew.modo.SplitMenuForward
import ru.telvolin.clew.modo.SplitScreen

/**
 * Applies split actions to the [SplitScreen] on top: menu forwards go to the split's own chain,
 * content actions to the selected stack of its multi screen. Other actions go to [origin].
 */
class SplitReducer(
    private val origin: (NavigationAction, NavigationState) -> NavigationState = ClewReducer(),
) : (NavigationAction, NavigationState) -> NavigationState {

    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        val split = state.chain.lastOrNull() as? SplitScreen
        return when {
            action is SplitMenuForward -> NavigationState(state.chain + action.screens)
            action is SplitContentAction && split != null -> {
                val multi = split.multiScreen
                val selected = multi.stacks[multi.selectedStack] ?: return state
                val stacks = multi.stacks + (multi.selectedStack to origin(action.navigationAction, selected))
                NavigationState(state.chain.dropLast(1) + split.copy(multiScreen = multi.copy(stacks)))
            }
            else -> origin(action, state)
        }
    }
}
