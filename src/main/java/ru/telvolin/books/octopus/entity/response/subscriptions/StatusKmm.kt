/*
 * Holds a subscription status: its enum type plus two strings.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class StatusKmm(
    val description: String,
    val id: StatusTypeEnumKmm,
    val text: String
)
