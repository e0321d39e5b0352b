/*
 * Wraps a given CoroutineScope in its own type, delegating everything to it.
 */
package ru.telvolin.books.player.utils

import kotlinx.coroutines.CoroutineScope

class PlayerCoroutineScope(
    coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope
