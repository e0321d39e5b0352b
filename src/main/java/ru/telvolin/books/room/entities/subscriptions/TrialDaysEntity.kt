/*
 * Holds a text label paired with an integer value, without Room annotations.
 */
package ru.telvolin.books.room.entities.subscriptions

data class TrialDaysEntity(
    val text: String,
    val value: Int
)
