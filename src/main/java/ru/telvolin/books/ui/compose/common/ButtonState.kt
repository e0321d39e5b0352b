/*
 * Holds the two press states ButtonAnimation tracks to choose its scale.
 */
package ru.telvolin.books.ui.compose.common

internal enum class ButtonState { Pressed, Idle }
