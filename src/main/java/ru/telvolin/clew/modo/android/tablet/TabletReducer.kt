/*
 * Converts navigation actions and state into one per-device form, so the wrapped reducer sees the
 * same stack layout on phones and tablets. Each call first picks the phone or tablet branch of a
 * TabletAction. It then replaces every TabletScreen inside the action's screens and inside the
 * current chain, descending into activity stacks and multiscreen stacks. Both converted values are
 * then passed to origin. Because isTablet is fixed at construction, an instance always resolves
 * tablet screens the same way.
 */
package ru.telvolin.clew.modo.android.tablet

import ru.telvolin.clew.modo.ExternalForward
import ru.telvolin.clew.modo.Forward
import ru.telvolin.clew.modo.ForwardActivity
import ru.telvolin.clew.modo.InnerScreen
import ru.telvolin.clew.modo.MultiScreen
import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.NewStack
import ru.telvolin.clew.modo.NewStackActivity
import ru.telvolin.clew.modo.Replace
import ru.telvolin.clew.modo.ReplaceActivity
import ru.telvolin.clew.modo.Screen
import ru.telvolin.clew.modo.SplitMenuForward
import ru.telvolin.clew.modo.TabletAction
import ru.telvolin.clew.modo.TabletScreen
import ru.telvolin.clew.modo.android.activity.ActivityScreen
import ru.telvolin.clew.modo.android.activity.UiActivityScreen

@Suppress("TooManyFunctions")
internal class TabletReducer(
    private val isTablet: Boolean,
    private val origin: (NavigationAction, NavigationState) -> NavigationState,
) : (NavigationAction, NavigationState) -> NavigationState {

    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        // Only a TabletAction is split by device; the chosen branch is then converted like any
        // other action.
        val currentAction = when (action) {
            is TabletAction -> if (isTablet) action.tabletAction else action.phoneAction
            else -> action
        }
        val currentAtions = extractTabletActions(action = currentAction)
        val currentState = extractTabletState(state)
        // The action and the state are both converted before origin runs, so origin works only on
        // the per-device form of each.
        return origin(currentAtions, currentState)
    }

    /**
     * Приведение стейта навигации к единому стейту для стеков на телефоне и планшете.
     * <p>
     * На телефоне экраны из [TabletScreen.fragmentScreenList] добавляются в стек [NavigationState.chain].
     * На планшете в стек [NavigationState.chain] добавляется [TabletScreen.splitScreen].
     *  */
    private fun extractTabletState(state: NavigationState): NavigationState {
        return NavigationState(
            chain = state.chain.flatMap(this::extractTabletState)
        )
    }

    /**
     * Returns a list because one screen can expand into several, and a dropped MultiScreen becomes
     * an empty list.
     */
    private fun extractTabletState(screen: Screen): List<Screen> {
        return when (screen) {
            is UiActivityScreen -> {
                listOf(
                    screen.copy(stack = extractTabletState(screen.stack))
                )
            }
            is MultiScreen -> {
                // Мультиэкран отбрасывается, если хотя бы один из его стеков оказался пустым
                listOfNotNull(
                    screen.stacks.entries.fold<Map.Entry<String, NavigationState>, MultiScreen?>(screen) { currentScreen, entry ->
                        val currentState = extractTabletState(entry.value)
                        val hasContent = currentState.chain.isNotEmpty()
                        if (hasContent) {
                            // The accumulator starts as the original screen. Once one stack yields
                            // null it stays null, because copy on a null accumulator returns null.
                            // Example: with stacks a=[X] and b=[], a is converted, b gives null,
                            // and listOfNotNull yields no screen.
                            val stacks = currentScreen?.stacks?.toMutableMap()
                                ?: mutableMapOf()
                            stacks[entry.key] = currentState
                            currentScreen?.copy(stacks = stacks)
                        } else {
                            null
                        }
                    }
                )
            }
            is TabletScreen -> {
                // Example on a phone: the chain [A, TabletScreen(F1, F2)] becomes [A, F1, F2]. On
                // a tablet it becomes [A, splitScreen].
                if (isTablet) listOf(screen.splitScreen) else screen.fragmentScreenList
            }
            else -> listOf(screen)
        }
    }

    /**
     * A TabletScreen is flattened in place here, while a MultiScreen only has its stacks converted
     * and is kept even when one of them ends up empty.
     */
    private fun extract(innerScreen: Array<out InnerScreen>): Array<InnerScreen> {
        return innerScreen.flatMap { screen ->
            when (screen) {
                is MultiScreen -> {
                    listOf(screen.copy(stacks = screen.stacks.mapValues { extractTabletState(it.value) }))
                }
                is TabletScreen -> {
                    if (isTablet) {
                        listOf(screen.splitScreen)
                    } else {
                        screen.fragmentScreenList
                    }
                }
                else -> listOf(screen)
            }
        }.toTypedArray()
    }

    private fun extract(screens: Array<out ActivityScreen>): Array<ActivityScreen> {
        return screens.map { extract(screen = it) }.toTypedArray()
    }

    private fun extract(screen: ActivityScreen): ActivityScreen {
        return when (screen) {
            is UiActivityScreen -> {
                // Only the stack hosted by a UI activity is converted; every other activity screen
                // passes through unchanged.
                screen.copy(stack = extractTabletState(screen.stack))
            }
            else -> screen
        }
    }

    /**
     * Rebuilds each listed action type from its converted screens; any other action is returned
     * unchanged.
     */
    private fun extractTabletActions(action: NavigationAction): NavigationAction {
        return when (action) {
            is Forward -> Forward(*extract(action.screens))
            is Replace -> Replace(*extract(action.screens))
            is NewStack -> NewStack(*extract(action.screens))
            is ExternalForward -> ExternalForward(*extract(action.screens))
            is SplitMenuForward -> SplitMenuForward(*extract(action.screens))
            is ForwardActivity -> ForwardActivity(screen = extract(action.screen))
            is ReplaceActivity -> ReplaceActivity(*extract(action.screens))
            is NewStackActivity -> NewStackActivity(*extract(action.screens))
            else -> action
        }
    }
}
