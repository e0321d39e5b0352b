package ru.telvolin.books.compose.clew.base

import java.io.Serializable

/**
 * Navigation key class for a screen
 */
@JvmInline
public value class ScreenKey(public val value: String) : Serializable {
    /**
     * Returns the bare value, so log lines show just the key.
     */
    override fun toString(): String = value
}
