/*
 * Root navigation state holding one stack screen, which is both its only child and its only active
 * screen.
 */
package ru.telvolin.books.compose.clew.root

import java.io.Serializable
import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.stack.StackScreen

data class RootState(
    val currentStack: StackScreen
) : NavigationState, Serializable {

    override val childScreens: List<Screen>
        get() = listOf(currentStack)

    override val activeScreens: List<Screen>
        get() = childScreens
}
