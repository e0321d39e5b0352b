/*
 * Pairs the system-brightness switch with a manual brightness level held as a Float.
 */
package ru.telvolin.books.reader.entity

data class BrightnessSettings(
    val isSystemBrightnessEnabled: Boolean,
    val brightness: Float
)
