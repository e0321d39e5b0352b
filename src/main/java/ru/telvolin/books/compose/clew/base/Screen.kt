/*
 * Contract for a serializable navigation screen with an id, key and composable content.
 */
package ru.telvolin.books.compose.clew.base

import androidx.compose.runtime.Composable
import java.io.Serializable

/**
 * Screen interface
 */
public interface Screen : Serializable {
    public val screenId: String
    public val screenKey: ScreenKey

    @Composable
    public fun Content()
}
