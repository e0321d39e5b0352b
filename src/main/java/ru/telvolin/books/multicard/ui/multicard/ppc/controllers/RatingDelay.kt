/*
 * Suspends the calling coroutine for 300 milliseconds without blocking its thread.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.delay

internal class RatingDelay {

    suspend fun run() {
        delay(300)
    }
}
