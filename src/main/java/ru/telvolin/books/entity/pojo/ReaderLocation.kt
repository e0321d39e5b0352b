/*
 * Serializable set of five reader locations, such as Widget or Quotes.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

enum class ReaderLocation : Serializable {
    MultiCard, Widget, Quotes, LastSession, ParallelReading
}
