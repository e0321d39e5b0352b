/*
 * Routes navigation actions once init has supplied a root screen provider and an event listener.
 * Launch actions go to the listener as external screens. NewStack goes to the root screen, and
 * every other action goes to the current stack, which reports to the listener when it becomes
 * empty. After each handled action, every dispatch callback receives the action and the resulting
 * stack.
 */
package ru.telvolin.books.compose.clew

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.DispatchCallback
import ru.telvolin.books.compose.clew.root.RootScreen
import ru.telvolin.books.logger.Logger

internal class DispatchHolder(private val dispatchCallbacks: List<DispatchCallback>) {

    /**
     * The null default makes dispatch before init log an error and return.
     */
    var rootScreenProvider: () -> RootScreen? = { null }
    private var clewEventListener: ClewEventListener? = null

    fun dispatch(action: NavigationAction) {
        val rootProvider = rootScreenProvider
        // The provider is called on each dispatch, so a root screen that is replaced later is
        // picked up.
        val rootScreen = rootProvider()

        if (rootScreen == null) {
            Logger.error("CLEW", "Call init before dispatch action")
            return
        }

        when (action) {
            is NavigationAction.Launch -> clewEventListener?.goToExternalScreen(action.screen)
            is NavigationAction.RootAction.NewStack -> rootScreen.dispatch(action)
            else -> {
                val newState = rootScreen.navigationState.currentStack.dispatch(action)
                // Only the state returned by this dispatch is checked.
                if (newState.isEmptyStack) {
                    clewEventListener?.onEmptyStack()
                }
            }
        }

        // The stack is read again after the action, so callbacks see the state that follows a
        // NewStack.
        val currentStack = rootScreen.navigationState.currentStack
        dispatchCallbacks.forEach { callback ->
            callback.onDispatch(
                action,
                currentStack.toString(),
                currentStack.navigationState,
            )
        }
    }

    /**
     * A second call replaces both the listener and the provider.
     */
    fun init(initialScreenProvider: () -> RootScreen?, listener: ClewEventListener) {
        this.clewEventListener = listener
        this.rootScreenProvider = initialScreenProvider
    }
}
