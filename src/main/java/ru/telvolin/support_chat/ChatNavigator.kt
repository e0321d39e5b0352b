/*
 * Navigates between fragments in one container, merging a local unbounded event channel with the
 * router's event flow when the router is a ChannelEventBus. Events are applied only while
 * observeLifecycle is collecting, which happens while the owner is at least STARTED. A non-null
 * initial screen is added synchronously during construction. The back-press callback is kept
 * enabled only while the back stack is non-empty.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

class ChatNavigator(
    router: ChatViewListener,
    initial: ChatScreen?,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    customizer: ChatCustomizer?
) {

    fun hasBackStack() = fragmentManager.backStackEntryCount > 0

    val animationConfig = customizer?.navigationAnimationConfig

    @JvmField
    val events = Channel<NavigationEvent>(Channel.UNLIMITED)
    val eventFlow: Flow<NavigationEvent>

    /**
     * Starts enabled only if the back stack already has entries when the navigator is built; the
     * listener in observeLifecycle keeps it in sync after that.
     */
    val backStackObserver = NavigatorBackPressCallback(this, hasBackStack())

    init {

        eventFlow = merge(
            events.receiveAsFlow(),
            RouterEventFlow((router as? ChannelEventBus)?.eventFlow ?: emptyFlow())
        )

        initial.apply {

            if (this != null) {
                (router as? ChannelEventBus)?.drain()

                fragmentManager.commitNow {
                    add(containerId, createFragment(), fragmentTag())
                }
            }
        }
    }

    /**
     * Applies the navigation events while [owner] is at least STARTED: a forward command puts its
     * screen on the back stack, a back event pops it (or leaves the activity on the first screen).
     */
    suspend fun observeLifecycle(owner: LifecycleOwner) {
        val onBackStackChanged = FragmentManager.OnBackStackChangedListener {
            backStackObserver.isEnabled = hasBackStack()
        }
        fragmentManager.addOnBackStackChangedListener(onBackStackChanged)
        try {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { navigate(it) }
            }
        } finally {
            fragmentManager.removeOnBackStackChangedListener(onBackStackChanged)
        }
    }

    private fun navigate(event: NavigationEvent) {
        // Events that arrive after the state is saved are dropped, not queued, because committing
        // a transaction at that point would throw.
        if (fragmentManager.isStateSaved) return
        when (event) {
            is ForwardCommand -> fragmentManager.commit {
                animationConfig?.let { setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
                replace(containerId, event.screen.createFragment(), event.screen.fragmentTag())
                addToBackStack(event.screen.fragmentTag())
            }
            is ZeroPriority -> if (hasBackStack()) {
                fragmentManager.popBackStack()
            } else {
                // The callback is disabled before the press is dispatched, so this callback does
                // not handle the press again and it passes to the activity's other back handlers.
                backStackObserver.isEnabled = false
                fragmentManager.fragments.firstOrNull()?.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
