/*
 * Contract for registering and clearing a key-down callback.
 */
package ru.telvolin.books.core.navigation

import android.view.KeyEvent

interface KeyDownControllerApi {

    fun setKeyDownCallback(block: (keyCode: Int, event: KeyEvent) -> KeyDownResult)

    fun clearKeyDownCallback()

}
