/*
 * Reports the open screen after initialisation and after every dispatched action. The state is
 * reduced to the innermost active-screen list, its last screen is mapped to EventScreenData, and
 * the result, possibly null, goes to onScreenOpen. Nested ContainerScreens are entered, so a
 * contained screen wins over its container.
 */
package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.DispatchCallback
import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.base.Screen

class EventDispatchCallback(
    private val onScreenOpen: (EventScreenData?) -> Unit
) : DispatchCallback {

    override fun onInit(mainStackScreenName: String, state: NavigationState) {
        onScreenOpen(toEventScreen(getNavigationState(state)))
    }

    override fun onDispatch(action: NavigationAction, mainStackScreenName: String, newState: NavigationState) {
        onScreenOpen(toEventScreen(getNavigationState(newState)))
    }

    companion object {
        /**
         * Recurses while the last active screen is a ContainerScreen; a null state yields an empty
         * list.
         */
        fun getNavigationState(navigationState: NavigationState?): List<Screen> {
            return when (val activeScreen = navigationState?.activeScreens?.lastOrNull()) {
                is ContainerScreen<*> -> getNavigationState(activeScreen.navigationState)
                else -> navigationState?.activeScreens.orEmpty()
            }
        }

        /**
         * Branch order matters: content is checked before chain and product, so a screen of
         * several kinds reports as content. An empty list or a non-eventual screen gives null.
         */
        fun toEventScreen(chain: List<Screen>) = when (val screen = chain.lastOrNull()) {
            is ContentEventualScreen -> EventScreenData.Content(
                screenName = screen.eventScreenName,
                id = screen.content.id,
                name = screen.content.name
            )

            is ChainEventualScreen -> EventScreenData.Base(chain.toChainString())

            is ProductEventualScreen -> EventScreenData.ProductContent(
                screenName = screen.eventScreenName,
                name = screen.productName
            )

            is EventualScreen -> EventScreenData.Base(screen.eventScreenName)

            else -> null
        }

        // Joins the names of the last root screen and the chain screens after it into one path.
        private fun List<Screen>.toChainString(): String {
            val builder = StringBuilder()
            // Stays -1 until a root appears; it decides the slash before chain names and whether
            // plain eventual screens are added.
            var root = -1
            forEachIndexed { index, screen ->
                if (screen is RootEventualScreen) {
                    // For [root /home/, plain /list, chain item] the builder holds home, then
                    // home/list, then home/list/item.
                    builder.clear()
                    builder.append(getName(screen))
                    root = index
                } else if (screen is ChainEventualScreen) {
                    if (root == -1) {
                        builder.append(getName(screen))
                    } else {
                        builder.append("/${getName(screen)}")
                    }

                } else if (root != -1) {
                    (screen as? EventualScreen)?.let { eventualScreen ->
                        builder.append("/${getName(eventualScreen)}")
                    }
                }
            }
            return builder.toString()
        }


        /**
         * Strips one leading and one trailing slash: /home/ gives home, and a lone slash gives an
         * empty name.
         */
        private fun getName(screen: EventualScreen) = screen.eventScreenName
            .replaceAtIndex(0, "/", "")
            .let { it.replaceAtIndex(it.lastIndex, "/", "") }

        private fun String.replaceAtIndex(index: Int, oldValue: String, newValue: String) = if (getOrNull(index).toString() == oldValue) {
            replaceRange(index..index, newValue).toString()
        } else {
            this
        }
    }
}
