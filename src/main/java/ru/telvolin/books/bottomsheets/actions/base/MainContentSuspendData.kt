/*
 * Holds the wish and done flags for a piece of content, or Empty without any flags.
 */
package ru.telvolin.books.bottomsheets.actions.base

sealed class MainContentSuspendData {
    data class Data(val isWish: Boolean, val isDone: Boolean) : MainContentSuspendData()

    object Empty : MainContentSuspendData()
}
