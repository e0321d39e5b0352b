/*
 * Defines three pin states, visible only within this Kotlin module.
 */
package ru.telvolin.books.childmode.screens.settings.enter

internal enum class PinState {
    PIN_INSTALL,
    PIN_NO_INSTALL,
    INITIAL
}
