/*
 * Enumerates the three states an option button can take.
 */
package ru.telvolin.books.content.ui.widget

internal enum class OptionButtonState {
    ADDED, NONE, PROGRESS
}
