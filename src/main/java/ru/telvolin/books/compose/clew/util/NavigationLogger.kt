/*
 * Builds readable text dumps of navigation state for logging. A screen's dump starts with its hash
 * and the screen itself, then recursively walks its navigation state, adding one prefix level per
 * depth. Stack states list every screen and descend into container screens. Multi-screen states
 * expand only the selected container, and other state types add nothing.
 */
package ru.telvolin.books.compose.clew.util

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.multiscreen.MultiScreenState
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.compose.clew.stack.StackState

/**
 * A null screen yields the literal text "null". The nested dump's trailing newline is trimmed
 * before the current-screen marker is appended.
 */
fun toLogString(stackScreen: StackScreen?): String {
    return stackScreen?.run {
        val navigationString = getNavigationStateString("⦙  ", stackScreen.navigationState).trimEnd()
        "New state=${stackScreen.hashCode()}\n" +
            "‣$stackScreen\n$navigationString  ᐊ current screen"
    } ?: "null"
}

fun toLogString(action: NavigationAction): String = "New action=${action::class.java.simpleName}"

private fun getNavigationStateString(prefix: String, navigationState: NavigationState): String {
    return if (navigationState is StackState) {
        navigationState.stack.joinToString("") {
            if (it is ContainerScreen<*>) {
                "$prefix‣${it.screenKey}\n" + getNavigationStateString("$prefix⦙  ", it.navigationState)
            } else {
                "$prefix$it\n"
            }
        }
    } else if (navigationState !is MultiScreenState) {
        ""
    } else {
        // The tab list is printed only when there is more than one container. For example, with
        // three containers and the second selected, it prints "a, >b<, c | [size 3]".
        val currentTab = navigationState.containers[navigationState.selected]

        with(currentTab) {
            "$prefix‣${
                if (navigationState.containers.size > 1) printStack(navigationState) + " | [size ${navigationState.containers.size}]" else ""
            }\n" +
                getNavigationStateString("$prefix⦙  ", this.navigationState)
        }
    }
}

private fun printStack(state: MultiScreenState): String {
    return state.containers.mapIndexed { i, screen ->
        if (i == state.selected) ">$screen<" else screen
    }.joinToString()
}
