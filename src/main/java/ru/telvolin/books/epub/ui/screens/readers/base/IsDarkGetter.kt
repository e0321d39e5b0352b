/*
 * Block for snapshotFlow that reads the dark flag inside a snapshot, so changes to it are tracked.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.State

internal class IsDarkGetter(
    private val isDarkState: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = isDarkState.value
}
