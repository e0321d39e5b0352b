/*
 * Navigation controller for a multi-screen state. Multi-actions are handled by the base
 * controller, and any other action is forwarded to the currently selected container. Java
 * serialization writes the state followed by the key.
 */
package ru.telvolin.books.compose.clew.multiscreen

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.DispatchData
import ru.telvolin.books.compose.clew.base.NavController
import ru.telvolin.books.compose.clew.base.ScreenKey

public class MultiScreenController(
    initialState: MultiScreenState,
    screenKey: ScreenKey
) : NavController<MultiScreenState>(initialState, screenKey) {

    override fun dispatch(action: NavigationAction): DispatchData {
        return when (action) {
            is NavigationAction.MultiAction -> super.dispatch(action)

            else -> {
                // Routing reads the current selection, so after a SelectStack the following
                // actions reach the newly selected container.
                val selectedStackController = navigationState.containers[navigationState.selected]
                selectedStackController.dispatch(action)
            }
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(`is`: ObjectInputStream) {
        MultiScreenController(
            `is`.readObject() as MultiScreenState,
            ScreenKey(`is`.readUTF()!!)
        )
    }

    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        // The write order matches readObject: the state object first, then the key string.
        out.writeObject(navigationState)
        out.writeUTF(screenKey.value)
    }
}
