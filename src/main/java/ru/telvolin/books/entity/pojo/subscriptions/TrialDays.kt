/*
 * Serializable pair of display text and an integer value.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

data class TrialDays(
    val text: String,
    val value: Int,
) : Serializable
