/*
 * Holds a current age next to a maximum, with no check between them.
 */
package ru.telvolin.books.childmode.screens.settings.enter

internal class Age(
    val currentAge: Int,
    val maxAge: Int
)
