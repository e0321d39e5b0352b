/*
 * Holds two composable lambdas: an empty one, and one that renders TabsWidgetTablet with three
 * labels and a selected index.
 */
package ru.telvolin.books.content.ui.widget.tablet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = { }

    val lambda2: @Composable () -> Unit = {
        var index by remember { mutableStateOf(0) }
        TabsWidgetTablet(
            300.dp,
            index,
            listOf("Книга", "Аудио", "Саммери"),
            { index = it }
        )
    }
}
