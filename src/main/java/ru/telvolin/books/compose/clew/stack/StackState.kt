/*
 * Represents navigation as an ordered list of screens. Every screen in the list counts as both
 * active and a child, so both properties return the same list.
 */
package ru.telvolin.books.compose.clew.stack

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.base.Screen

/**
 * Состояние экранов по принципу стека
 */
@StabilityInferred(parameters = 0)
data class StackState(val stack: List<Screen> = emptyList()) : NavigationState, Serializable {
    /**
     * Lets callers pass screens directly, and the argument order becomes the stack order.
     */
    constructor(vararg screensStack: Screen) : this(screensStack.toList())

    /*
        Все экраны в стеке являются активными
     */
    override val activeScreens: List<Screen>
        get() = stack
    override val childScreens: List<Screen>
        get() = stack
}
