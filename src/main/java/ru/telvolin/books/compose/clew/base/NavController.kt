package ru.telvolin.books.compose.clew.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.Serializable
import ru.telvolin.books.compose.clew.action.NavigationAction

/**
 * Holds the navigation state of one container and applies actions to it through a reducer.
 *
 * The state is kept both as a plain field (for serialization) and as snapshot state, so
 * composables reading [navigationState] recompose when it changes.
 *
 * @param reducer reducer to use instead of the container's own one; null keeps the container's.
 */
abstract class NavController<State : NavigationState>(
    initialState: State,
    val screenKey: ScreenKey,
    @Transient private var reducer: NavigationReducer<State>? = null,
) : NavigationContainer<State>, Serializable {

    private var savedState: State = initialState

    @Transient
    private var observableState: MutableState<State>? = null

    @Transient
    internal var onStateChanged: ((State) -> Unit)? = null

    override val navigationState: State
        get() = stateHolder().value

    /**
     * Called by the container before each dispatch; a reducer given to the constructor wins.
     */
    internal fun attachReducer(containerReducer: NavigationReducer<State>) {
        if (reducer == null) reducer = containerReducer
    }

    override fun dispatch(action: NavigationAction): DispatchData {
        val currentReducer = reducer
            ?: return DispatchData(isApplied = false, isEmptyStack = savedState.childScreens.isEmpty())
        val (newState, isApplied) = currentReducer.reduce(action, navigationState)
        if (isApplied) {
            savedState = newState
            stateHolder().value = newState
            onStateChanged?.invoke(newState)
        }
        return DispatchData(isApplied = isApplied, isEmptyStack = newState.childScreens.isEmpty())
    }

    private fun stateHolder(): MutableState<State> =
        observableState ?: mutableStateOf(savedState).also { observableState = it }
}
