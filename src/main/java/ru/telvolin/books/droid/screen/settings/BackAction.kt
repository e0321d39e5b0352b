/*
 * As a no-argument callback, it performs one back navigation on the given clew.
 */
package ru.telvolin.books.droid.screen.settings

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back

private class BackAction(
    private val clew: ComposeClew,
) : () -> Unit {
    override fun invoke() {
        clew.back()
    }
}
