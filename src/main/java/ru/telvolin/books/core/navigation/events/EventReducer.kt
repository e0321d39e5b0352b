/*
 * Wraps a navigation reducer so every reduced state is also reported as the currently open screen.
 * The origin reducer runs first, and the new state is narrowed to the visible screen list. That
 * list is mapped to EventScreenData and passed to onScreenOpen, and the state is returned
 * untouched. UI activity, multi and split screens are entered through their active part.
 */
package ru.telvolin.books.core.navigation.events

import ru.telvolin.clew.modo.MultiScreen
import ru.telvolin.clew.modo.NavigationAction
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.Screen
import ru.telvolin.clew.modo.SplitScreen
import ru.telvolin.clew.modo.android.activity.UiActivityScreen
import ru.telvolin.clew.modo.selectedNavigationState

class EventReducer(
    private val origin: (NavigationAction, NavigationState) -> NavigationState,
    private val onScreenOpen: (EventScreenData?) -> Unit
) : (NavigationAction, NavigationState) -> NavigationState {

    override operator fun invoke(action: NavigationAction, state: NavigationState): NavigationState {
        // Reporting must follow reduction, so the event describes the state the action produced.
        val newState = origin.invoke(action, state)
        onScreenOpen(toEventScreen(getNavigationState(newState)))
        return newState
    }

    companion object {
        fun getNavigationState(navigationState: NavigationState?): List<Screen> {
            // Descends into the last screen of the chain; any other kind of screen ends the
            // descent and returns the chain itself, which is empty for a null state.
            return when (val activeScreen = navigationState?.chain?.lastOrNull()) {
                is UiActivityScreen -> getNavigationState(activeScreen.stack).ifEmpty {
                    // An activity with no inner screens still counts as open when it has UI;
                    // otherwise nothing is reported for it.
                    if (activeScreen.hasUi) listOf(activeScreen) else emptyList()
                }
                is MultiScreen -> getNavigationState((activeScreen.stacks[activeScreen.selectedStack] as NavigationState))
                is SplitScreen -> getNavigationState(activeScreen.selectedNavigationState)
                else -> navigationState?.chain.orEmpty()
            }
        }

        /**
         * Returns null for an empty list or a last screen that is not eventual; content wins over
         * the chain and product checks.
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
            // Index of the most recent root, or -1 before any. Before a root, chain names join
            // with no slash and other screens are skipped.
            var root = -1
            forEachIndexed { index, screen ->
                if (screen is RootEventualScreen) {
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
                    (screen as? EventualScreen)?.let { lastScreen ->
                        builder.append("/${getName(lastScreen)}")
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Drops the first and the last character only when that character is a slash.
         */
        private fun getName(screen: EventualScreen) = screen.eventScreenName
            .replaceAtIndex(0, "/", "")
            .let { it.replaceAtIndex(it.lastIndex, "/", "") }

        /**
         * An index outside the string yields null, whose text never equals a slash, so empty
         * strings pass through.
         */
        private fun String.replaceAtIndex(index: Int, oldValue: String, newValue: String) = if (getOrNull(index).toString() == oldValue) {
            replaceRange(index..index, newValue).toString()
        } else {
            this
        }
    }

}
