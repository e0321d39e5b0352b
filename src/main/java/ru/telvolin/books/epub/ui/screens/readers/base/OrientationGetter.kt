/*
 * Block for snapshotFlow that reads orientation inside a snapshot, so its changes become flow
 * emissions.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.State

internal class OrientationGetter(
    private val orientationState: State<Int>,
) : () -> Int {
    override fun invoke(): Int = orientationState.value
}
