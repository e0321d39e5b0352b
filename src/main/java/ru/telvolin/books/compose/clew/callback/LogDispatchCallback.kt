/*
 * Writes navigation logs under the "CLEW" tag: onInit logs the state tree, and onDispatch logs the
 * action's class name and then the resulting tree. getNavigationStateString builds the tree text
 * recursively. For stack states it walks screen by screen and descends into container screens. For
 * multi-screen states it follows only the selected container. Each level of depth adds one indent
 * unit to the prefix.
 */
package ru.telvolin.books.compose.clew.callback

import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.DispatchCallback
import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.multiscreen.MultiScreenState
import ru.telvolin.books.compose.clew.stack.StackState
import ru.telvolin.books.logger.Logger

/**
 * Class which logs navigation state changes
 */
public class LogDispatchCallback : DispatchCallback {

    override fun onInit(mainStackScreenName: String, state: NavigationState) {
        Logger.debug("CLEW", state.toLogString(mainStackScreenName))
    }

    override fun onDispatch(
        action: NavigationAction,
        mainStackScreenName: String,
        newState: NavigationState
    ) {
        Logger.debug("CLEW", action.toLogString())
        Logger.debug("CLEW", newState.toLogString(mainStackScreenName))
    }

    /**
     * Action description
     */
    private fun NavigationAction.toLogString(): String {
        return "New action=${this::class.java.simpleName}"
    }

    /**
     * State description
     *
     * @param mainStackName name of the main stack
     */
    private fun NavigationState?.toLogString(mainStackName: String): String {
        // A null state logs as "null". Otherwise the hash code tells state instances apart.
        // trimEnd drops the final newline so the current-screen marker sits on the last printed
        // line.
        return if (this == null) {
            "null"
        } else {
            "New state=${this.hashCode()}\n\u2023$mainStackName\n${
                getNavigationStateString("\u2999  ", this).trimEnd()
            }  \u140a current screen"
        }
    }
    
    /**
     * Navigation tree description
     */
    fun getNavigationStateString(prefix: String, navigationState: NavigationState): String {
        return when (navigationState) {
            is StackState -> {
                // Each screen adds one line. A container screen prints its key, then its own state
                // one level deeper, so children appear right under their parent. An empty stack
                // yields an empty string.
                navigationState.stack.fold("") { combined, screen ->
                    when (screen) {
                        is ContainerScreen<*> -> {
                            "$combined$prefix\u2023${screen.screenKey}\n" + getNavigationStateString(
                                "$prefix\u2999  ",
                                screen.navigationState
                            )
                        }
                        else -> "$combined$prefix$screen\n"
                    }
                }
            }
            is MultiScreenState -> {
                // Only the selected container is descended into; the others appear only in the
                // header text.
                val container = navigationState.containers[navigationState.selected]
                // With one container the header is just the prefix and marker. With three
                // containers and selected = 1, the middle entry is wrapped as >…< and "| [size 3]"
                // follows.
                val stackName = if (navigationState.containers.size > 1) {
                    "${navigationState.printStack()} | [size ${navigationState.containers.size}]"
                } else {
                    ""
                }
                "$prefix\u2023$stackName\n" + getNavigationStateString(
                    "$prefix\u2999  ",
                    container.navigationState
                )
            }
            else -> ""
        }
    }

    private fun MultiScreenState.printStack(): String {
        return containers.toList().mapIndexed { i, stack ->
            if (i == selected) {
                ">${stack}<"
            } else {
                stack
            }
        }.joinToString()
    }
}
