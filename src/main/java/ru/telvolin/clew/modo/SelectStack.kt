/*
 * Internal navigation action that exposes a stack key through a lateinit backing field.
 */
package ru.telvolin.clew.modo

internal class SelectStack() : NavigationAction {
    private lateinit var _stackKey: String
    val stackKey: String
        get() = _stackKey
}
