/*
 * The two keyboard visibility values that keyboardAsState reports.
 */
package ru.telvolin.books.ui.utils

enum class KeyboardState {
    SHOWED,
    HIDDEN
}
