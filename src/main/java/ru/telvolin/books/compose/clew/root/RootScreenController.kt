/*
 * Navigation controller for the root screen, with custom Java serialization that writes the
 * current navigation state followed by the string value of the screen key.
 */
package ru.telvolin.books.compose.clew.root

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import ru.telvolin.books.compose.clew.base.NavController
import ru.telvolin.books.compose.clew.base.ScreenKey

class RootScreenController(initialState: RootState, screenKey: ScreenKey) :
    NavController<RootState>(initialState, screenKey) {

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        val state = input.readObject() as RootState
        val key = input.readUTF()!!
        RootScreenController(state, ScreenKey(key))
    }

    @Throws(IOException::class)
    private fun writeObject(output: ObjectOutputStream) {
        // readObject reads these two values in this same order, so both methods must change
        // together.
        output.writeObject(navigationState)
        output.writeUTF(screenKey.value)
    }
}
