/*
 * Says whether the floating progress widget is hidden, or visible with its data.
 */
package ru.telvolin.books.common.reader.ui.progress

sealed class ProgressFloatingState {
    object Hidden : ProgressFloatingState()

    data class Visible(
        val progressData: ProgressFloatingData,
    ) : ProgressFloatingState()
}
