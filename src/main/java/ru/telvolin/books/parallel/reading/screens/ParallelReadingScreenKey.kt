/*
 * Holds the single ScreenKey that the parallel reading screens return, such as AccessInfoScreen.
 */
package ru.telvolin.books.parallel.reading.screens

import ru.telvolin.books.compose.clew.base.ScreenKey

object ParallelReadingScreenKey {
    val key = ScreenKey("parallelReadingScreenKey")
}
