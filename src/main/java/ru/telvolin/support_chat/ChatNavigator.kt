package ru.telvolin.support_chat

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

internal class ChatNavigator(
    router: ChatViewListener,
    initial: ChatScreen?,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    customizer: ChatCustomizer?
) {

    fun hasBackStack() = fragmentManager.backStackEntryCount > 0

    val animationConfig = customizer?.navigationAnimationConfig

    private val events = Channel<NavigationEvent>(Channel.UNLIMITED)
    val eventFlow: Flow<NavigationEvent>

    /**
     * Gets the back stack state only as it is at construction.
     */
    val backStackObserver = BackPressCallback(this, hasBackStack())

    init {

        eventFlow = merge(
            events.receiveAsFlow(),
            RouterEventFlow(router.eventFlow)
        )

        initial.apply {

            // With a null initial screen, nothing is drained or added.
            if (this != null) {
                (router as? ChannelEventBus)?.drain()

                // The initial fragment is added synchronously, so it is attached before init
                // returns.
                fragmentManager.commitNow {
                    add(containerId, createFragment(), fragmentTag())
                }
            }
        }
    }
}
