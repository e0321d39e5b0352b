package ru.telvolin.clew.modo.android.activity

import ru.telvolin.clew.modo.Back
import ru.telvolin.clew.modo.ForwardActivity
import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.NewStackActivity
import ru.telvolin.clew.modo.ReplaceActivity
import ru.telvolin.clew.modo.Screen
import ru.telvolin.clew.modo.android.Restore

/**
 * Редьюсер, отвечающий за работу со вложенным стеком [ActivityScreen]
 *
 * @param origin Редьюсер, отвечающий за работу с обычным стеком
 */
class ActivityReducer(
    private val origin: (NavigationAction, NavigationState) -> NavigationState
) : (NavigationAction, NavigationState) -> NavigationState {

    override fun invoke(action: NavigationAction, state: NavigationState): NavigationState {

        return when {
            // Restore ignores the current state and returns the stored one as is.
            action is Restore -> action.state
            // The screen goes onto the outer chain, not into the nested stack of the last screen.
            action is ForwardActivity -> NavigationState(state.chain + action.screen)
            action is ReplaceActivity -> {
                // Only the last outer screen is replaced. On an empty chain dropLast(1) gives an
                // empty list, so the result is just action.screens.
                NavigationState(state.chain.dropLast(1) + action.screens)
            }
            action is NewStackActivity -> {
                NavigationState(action.screens.toList())
            }
            action is Back -> {
                // If the last screen is not a UiActivityScreen, applyBackNavigationState returns
                // the result of origin as the whole new state.
                applyBackNavigationState(state, getLocalNavigationState(state, action))
            }
            else -> {
                // If the last screen is not a UiActivityScreen, the result of origin becomes the
                // whole new state.
                val localNavigationState = getLocalNavigationState(state, action)
                applyNewLocalNavigationState(state, localNavigationState)
            }
        }
    }

    /**
     * Возвращает "локальный" стэк ([NavigationState]).
     * Если последний [Screen] не [UiActivityScreen], то [action] применяется к изначальному стэку
     */
    private fun getLocalNavigationState(
        state: NavigationState,
        action: NavigationAction
    ): NavigationState = origin.invoke(action, getActivityNavigationState(state))

    /**
     * Возвращает стэк последнего [UiActivityScreen], иначе изначальный стэк
     */
    private fun getActivityNavigationState(state: NavigationState): NavigationState {
        // An empty chain also falls to else, so origin then works on the full state.
        return when (val lastScreen = state.chain.lastOrNull()) {
            is UiActivityScreen -> lastScreen.stack
            else -> state
        }
    }

    /**
     * Применяет "локальный" стэк [localNavigationState] к [NavigationState]
     *
     * @param state для которого примениться действие
     *
     * @return новое измененное состояние
     */
    private fun applyNewLocalNavigationState(
        state: NavigationState,
        localNavigationState: NavigationState
    ): NavigationState {
        return when (val screen = state.chain.lastOrNull()) {
            is UiActivityScreen -> {
                // A ui screen stays on the chain even when its nested stack becomes empty. A
                // screen without ui is dropped instead, or the app is closed.
                if (screen.hasUi) {
                    applyWithUiNewLocalNavigationState(screen, state, localNavigationState)
                } else {
                    applyNewLocalNavigationState(screen, state, localNavigationState)
                }
            }
            else -> localNavigationState
        }
    }

    /**
     * Применяет [Back] [action].
     * Если последний экран без ui или его стек пуст, применяется [NavigationState] для экранов без ui
     */
    private fun applyBackNavigationState(
        state: NavigationState,
        localNavigationState: NavigationState
    ): NavigationState {
        return when (val screen = state.chain.lastOrNull()) {
            is UiActivityScreen -> {
                // Back on a ui screen whose nested stack is already empty takes the no-ui path, so
                // the screen itself is removed.
                if (screen.hasUi && screen.stack.chain.isNotEmpty()) {
                    applyWithUiNewLocalNavigationState(screen, state, localNavigationState)
                } else {
                    applyNewLocalNavigationState(screen, state, localNavigationState)
                }
            }
            else -> localNavigationState
        }
    }

    /**
     * Применяет "локальный" стэк [localNavigationState] к последнему [ActivityScreen] стэка [state], если он без ui
     */
    private fun applyNewLocalNavigationState(
        screen: UiActivityScreen,
        state: NavigationState,
        localNavigationState: NavigationState
    ): NavigationState {
        // Example: chain [A, B] with B's stack emptied gives [A]. Chain [B] keeps [B] and sets
        // closeApp.
        return when {
            localNavigationState.chain.isNotEmpty() -> {
                val newScreen = screen.copy(stack = localNavigationState)
                NavigationState(chain = state.chain.dropLast(1) + newScreen)
            }
            state.chain.size == 1 -> {
                // The chain is kept because the renderer reacts to closeApp rather than to an
                // empty chain.
                NavigationState(
                    chain = state.chain,
                    closeApp = true
                )
            }
            else -> {
                NavigationState(chain = state.chain.dropLast(1))
            }
        }
    }

    /**
     * Добавляет к экрану из параметра [state] состояние стэка [localNavigationState]
     */
    private fun applyWithUiNewLocalNavigationState(
        screen: UiActivityScreen,
        state: NavigationState,
        localNavigationState: NavigationState
    ): NavigationState {
        // Only the stack of the last screen changes, and the copy replaces that screen in place.
        val newScreen = screen.copy(stack = localNavigationState)
        return NavigationState(chain = state.chain.dropLast(1) + newScreen)
    }
}
