/*
 * Adds a fixed 40 dp vertical gap, built on the modifier supplied at construction.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SheetSpacer(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        // Height is chained after the stored modifier, so the caller's modifiers come first.
        Spacer(modifier.height(40.dp))
    }
}
