/*
 * Holds fixed string values for use as HTTP header values.
 */
package ru.telvolin.books.octopus

object HeaderValue {
    const val NEW_STAGE_FLAG = "1"
}
