/*
 * ComposeClew ties navigation to result passing: a DispatchHolder holds the root screen and
 * applies actions, while a ResultWire keeps result listeners keyed by screen. The state getter
 * reads the current stack from the root, so init must run before state, dispatch or
 * isTopScreenExist. Otherwise state throws. After each dispatch, results are processed for the
 * last flattened screen of the updated stack. When a screen is destroyed, the listeners of that
 * screen and its child screens are removed.
 */
package ru.telvolin.books.compose.clew

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.DispatchCallback
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.compose.clew.result.ResultListenerHandler
import ru.telvolin.books.compose.clew.result.ResultWire
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.compose.clew.root.RootState
import ru.telvolin.books.compose.clew.stack.StackState

class ComposeClew(
    private val dispatchCallbacks: List<DispatchCallback>,
    private val onDestroyScreenEvent: (screen: Screen) -> Unit = {},
) {

    private val dispatcherHolder: DispatchHolder = DispatchHolder(dispatchCallbacks)

    private val resultWire: ResultWire = ResultWire()

    // Drops result listeners of the destroyed screen and of all its child screens
    internal val onDestroyScreen = { destroyScreen: Screen ->
        onDestroyScreenEvent(destroyScreen)

        val childScreens = (destroyScreen as? ContainerScreen<*>)?.navigationState?.childScreens ?: emptyList()
        val screens = listOf(destroyScreen, *childScreens.toTypedArray())

        screens.forEach { screen ->
            resultWire.removeListener(screen.screenKey)
        }
    }

    internal val rootScreen: RootScreen?
        get() = dispatcherHolder.rootScreenProvider()

    // Walks from the root screen to its RootState, then to the current stack and its StackState. A
    // null anywhere along that chain, such as before init, ends in the error below.
    val state: StackState
        get() = dispatcherHolder.rootScreenProvider()?.let {
            (it.navigationState as RootState?)?.currentStack?.let {
                it.navigationState as StackState?
            }
        }
            ?: error("Calling state before init")

    internal fun init(
        initialScreenProvider: () -> RootScreen,
        listener: ClewEventListener,
    ) = dispatcherHolder.init(initialScreenProvider, listener)

    fun dispatch(action: NavigationAction) {
        dispatcherHolder.dispatch(action)

        // Runs after the action has been applied, so the key comes from the updated state. If the
        // stack has no last screen, no result is processed.
        lastFlattenScreen(state)?.screenKey?.let {
            resultWire.processResult(it)
        }
    }

    fun setOnResult(
        resultKey: ResultKey,
        onResult: (result: Any) -> Unit,
    ): ResultListenerHandler = resultWire.setResultListener(resultKey, onResult)

    // A null screenKey drops the result without sending it.
    fun setResult(result: Any, screenKey: String?) {
        screenKey?.let {
            resultWire.sendResult(it, result)
        }
    }

    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    inline fun <reified T> isTopScreenExist(): Boolean = state.childScreens.any { it is T }

    companion object {
        const val CLEW_TAG = "CLEW"
    }
}
