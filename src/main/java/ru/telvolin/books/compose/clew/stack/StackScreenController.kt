package ru.telvolin.books.compose.clew.stack

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.DispatchData
import ru.telvolin.books.compose.clew.base.NavController
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.compose.clew.base.lastScreen

class StackScreenController(initialState: StackState, screenKey: ScreenKey) :
    NavController<StackState>(initialState, screenKey) {

    override fun dispatch(action: NavigationAction): DispatchData {
        // External stack actions skip nested containers and apply to this stack directly.
        if (action is NavigationAction.StackAction && action.isExternal) {
            return super.dispatch(action)
        }

        val last = lastScreen(navigationState)

        // A nested container on top gets the action first; this controller applies it only when
        // the child rejected it or was left with an empty stack.
        val resultData = if (last is ContainerScreen<*>) {
            //if NC contained by the last screen - let it do the dispatch
            var directResultData = last.dispatch(action)

            //if dispatched action broke out of child container - let current NC do the dispatch
            if (directResultData.isEmptyStack || !directResultData.isApplied) {
                directResultData = super.dispatch(action)
            }
            directResultData
        } else {
            super.dispatch(action)
        }

        return resultData
    }

    // custom serialization: reads the state and the screen key
    private fun readObject(it: ObjectInputStream) {
        StackScreenController(it.readObject() as StackState, ScreenKey(it.readUTF()))
    }

    // custom serialization: writes the state and the screen key
    private fun writeObject(it: ObjectOutputStream) {
        // Written in the same order readObject reads: state first, then the key string.
        it.writeObject(navigationState)
        it.writeUTF(screenKey.value)
    }
}
