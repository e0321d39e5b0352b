/*
 * Navigation state over several containers with a selected index; the selected container's active
 * screens become these active screens, while every container counts as a child.
 */
package ru.telvolin.books.compose.clew.multiscreen

import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.base.Screen
import java.io.Serializable

data class MultiScreenState(
    val containers: List<ContainerScreen<*>>,
    val selected: Int
) : NavigationState, Serializable {

    /**
     * Throws IndexOutOfBoundsException when selected is outside the range of containers.
     */
    override val activeScreens: List<Screen>
        get() = containers[selected].navigationState.activeScreens

    override val childScreens: List<Screen>
        get() = containers
}
