/*
 * Holds the navigation state, replaces it with the reducer's output on each dispatch, and passes
 * every new state to the registered render together with a destroy callback. After each change,
 * pending results go through ResultWire to the last screen's key. A destroyed screen triggers the
 * outside event and removes result listeners.
 */
package ru.telvolin.clew.modo

class Clew(
    private val reducer: (NavigationAction, NavigationState) -> NavigationState,
    private val onDestroyScreenEvent: ((Screen) -> Unit),
) {

    private var render: ((NavigationState, OnDestroyScreen) -> Unit)? = null

    var state = NavigationState()
        internal set(newState) {
            field = newState
            render?.invoke(newState, onDestroyScreen)
            resultWire.processResult(newState.lastScreen()?.key ?: "")
        }

    private val resultWire = ResultWire()

    private val onDestroyScreen: (Screen) -> Unit = { screen ->
        onDestroyScreenEvent(screen)
        screen.getFlattenStack().forEach {
            // Listeners are removed for each screen that getFlattenStack returns for the destroyed
            // screen.
            resultWire.removeListener(it.key)
        }
    }

    /**
     * Set callback for state changes. Will be invoked immediately with current state.
     */
    fun setRender(renderFunction: ((NavigationState, OnDestroyScreen) -> Unit)?) {
        render = renderFunction
        renderFunction?.invoke(state, onDestroyScreen)
    }

    fun dispatch(action: NavigationAction) {
        state = reducer(action, state)
    }

    fun setOnResult(resultKey: ResultKey, onResult: (Any?) -> Unit): ResultListenerHandler =
        resultWire.setResultListener(resultKey) { onResult(it) }

    fun setResult(result: Any, screenKey: String?) {
        // A null screen key discards the result without sending it.
        screenKey?.let { resultWire.sendResult(screenKey, result) }
    }
}
