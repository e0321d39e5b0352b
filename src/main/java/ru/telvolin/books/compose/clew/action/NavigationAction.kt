/*
 * Describes navigation commands as a sealed hierarchy, so code that receives them can match every
 * case exhaustively; the groups split actions by what they act on: picking a stack by index,
 * replacing the root with a new stack, changing the current stack, or launching an external
 * screen.
 */
package ru.telvolin.books.compose.clew.action

import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.stack.StackScreen

sealed interface NavigationAction {

    sealed class MultiAction : NavigationAction {

        class SelectStack(val index: Int) : MultiAction()
    }

    sealed class RootAction : NavigationAction {

        class NewStack(val newStack: StackScreen) : RootAction()

    }

    /**
     * isExternal is fixed per instance at construction and is read from the base class; Back is a
     * singleton that always passes false.
     */
    sealed class StackAction(val isExternal: Boolean) : NavigationAction {

        class Forward(
            isExternal: Boolean,
            vararg val screens: Screen
        ) : StackAction(isExternal)

        class Open(isExternal: Boolean, val screen: Screen) : StackAction(isExternal)

        class Replace(isExternal: Boolean, vararg val screens: Screen) :
            StackAction(isExternal)

        class BackTo(isExternal: Boolean, val screenId: String) : StackAction(isExternal)

        class BackToRoot(isExternal: Boolean) : StackAction(isExternal)

        object Back : StackAction(false)

    }

    /**
     * Переход, или открытие внешних экранов - [ExternalScreen]
     */
    class Launch(val screen: ExternalScreen) : NavigationAction

}
