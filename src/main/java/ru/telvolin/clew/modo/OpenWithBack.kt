/*
 * Navigation action that exposes an inner screen through a lateinit backing field.
 */
package ru.telvolin.clew.modo

class OpenWithBack() : NavigationAction {
    private lateinit var _screen: InnerScreen
    val screen: InnerScreen
        get() = _screen
}
