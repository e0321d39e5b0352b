/*
 * Adapts a dismiss callback to an offset handler: each call runs the callback and ignores the
 * offset.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.ui.geometry.Offset

internal class ScrimDismissOffsetLambda(private val onDismiss: () -> Unit) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        onDismiss()
    }
}
